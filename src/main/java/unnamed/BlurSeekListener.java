package unnamed;

import android.widget.SeekBar;

import frames.photoframe.animalframe.New_College.PIP.ui.activityes.PIPActivity;

/**
 * The blur bar: its progress is the blur radius, and the shown frame is composed again with it.
 */
public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PIPActivity activity;

    public BlurSeekListener(PIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.blurRadius = progress;
        // No photo yet: the radius is used once the photo arrives.
        if (activity.photoBitmap != null) {
            activity.showFrame(activity.selectedIndex);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

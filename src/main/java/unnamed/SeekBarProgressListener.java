/*
 * Reacts to seek bar movement by storing the progress in the static ProgressHost.currentProgress,
 * showing it in a label, and setting the alpha of the owner's target view background.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView valueLabel;
    public final ProgressHost owner;

    public SeekBarProgressListener(ProgressHost owner, TextView valueLabel) {
        this.owner = owner;
        this.valueLabel = valueLabel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ProgressHost.currentProgress = progress;
        valueLabel.setText(String.valueOf(progress));
        // Treats 100 as full opacity: progress 40 gives round(0.4 × 255) = 102.
        int alpha = Math.round((progress / 100f) * 255);
        owner.targetView.getBackground().setAlpha(alpha);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}

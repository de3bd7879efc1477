/*
 * Turns seek bar movement into an intensity for the currently selected filter adjustment, then
 * reapplies the filter config to the edit screen's preview image.
 */
package unnamed;

import android.widget.SeekBar;

import frames.photoframe.animalframe.New_College.Activity.EditActivity;

public class AdjustSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditActivity activity;

    public AdjustSeekBarListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        FilterAdjustConfig filterConfig = activity.filterConfig;
        FilterAdjustConfig.AdjustItem item = filterConfig.items.get(filterConfig.selectedIndex);
        // With i = 0, progress is 50, which the formula maps to the middle of the range. With i =
        // -50 it gives minValue and with i = 50 maxValue; for a range of -1 to 1 each step is
        // 0.02.
        float progress = Math.abs(i + 50);
        float maxValue = item.maxValue;
        float minValue = item.minValue;
        // Maps the progress onto the item's value range
        item.intensity = (maxValue - (maxValue + minValue) / 2.0F) / 50.0F * progress + minValue;
        FilterPreviewHolder preview = activity.filterPreview;
        // The config string is rebuilt and pushed to the preview on every progress event,
        // including each step while the thumb is being dragged.
        String configString = activity.filterConfig.buildConfigString();
        preview.imageView.setFilterWithConfig(configString);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}

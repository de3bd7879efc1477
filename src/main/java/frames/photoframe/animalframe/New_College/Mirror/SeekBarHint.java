/*
 * An AppCompatSeekBar that keeps the last drawable passed to setThumb so that getSeekBarThumb can
 * return it.
 */
package frames.photoframe.animalframe.New_College.Mirror;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBarHint extends AppCompatSeekBar {
    public Drawable thumb;

    public SeekBarHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setThumb(Drawable drawable) {
        super.setThumb(drawable);
        this.thumb = drawable;
    }

    /**
     * Returns the same object that was last passed to setThumb.
     */
    public Drawable getSeekBarThumb() {
        return this.thumb;
    }
}

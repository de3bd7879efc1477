/*
 * An ImageView that tints itself from a ColorStateList read from the tint1 attribute, using the
 * colour for the current drawable state as its colour filter. State changes re-pick the colour
 * when the list is stateful; setColorFilter with a list stores it and applies it at once.
 */
package frames.photoframe.animalframe.New_College.Film_Strip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import frames.photoframe.animalframe.R;

public class TintableImageView extends ImageView {
    public static final int[] tintAttrs;
    public ColorStateList tintList;

    static {
        tintAttrs = new int[]{R.attr.tint1};
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, tintAttrs, 0, 0);
        // Null when the attribute is not set, and then state changes apply no tint.
        this.tintList = typedArray.getColorStateList(0);
        typedArray.recycle();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.tintList != null && this.tintList.isStateful()) {
            setColorFilter(this.tintList.getColorForState(getDrawableState(), 0));
        }
    }

    public void setColorFilter(ColorStateList tint) {
        this.tintList = tint;
        // The 0 fallback is used when the list has no entry matching the current state.
        super.setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }
}

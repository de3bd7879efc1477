/*
 * Wraps a context in the theme that materialThemeOverlay names in a view's attributes or default
 * style, then reapplies any android:theme or library theme attribute on top. The original context
 * is returned when no overlay is set, or when the context is already a ThemeContextWrapper with
 * that overlay.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.facebook.R;

public class ThemeOverlayUtils {
    /**
     * Order matters here: index 0 is read as android:theme and index 1 as the library attribute.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {frames.photoframe.animalframe.R.attr.materialThemeOverlay};

    public static Context wrapWithOverlayTheme(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResourceId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        boolean alreadyApplied = true;
        if (!(context instanceof ThemeContextWrapper) || ((ThemeContextWrapper) context).themeResId != themeOverlayResourceId) {
            alreadyApplied = false;
        }
        // A resource id of 0 means the attribute was not set.
        if (themeOverlayResourceId == 0 || alreadyApplied) {
            return context;
        }
        ThemeContextWrapper overlayContext = new ThemeContextWrapper(context, themeOverlayResourceId);
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int androidThemeId = themeArray.getResourceId(0, 0);
        int appThemeId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // android:theme wins over the library attribute, and applyStyle with force true lets it
        // override the overlay's values.
        int resId = androidThemeId != 0 ? androidThemeId : appThemeId;
        if (resId != 0) {
            overlayContext.getTheme().applyStyle(resId, true);
        }
        return overlayContext;
    }
}

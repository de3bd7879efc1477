/*
 * Helpers for ripple color state lists. validateColor substitutes a fully transparent list for
 * null. On API 22 through 27 it also logs a warning when the default color is fully transparent
 * but the enabled-and-pressed color is not. hasEnabledActiveState checks whether a state set holds
 * both enabled and at least one of focused, pressed or hovered.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public class RippleUtils {
  public static final String TAG = RippleUtils.class.getSimpleName();

  public static final int[] enabledPressedStates = new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  public static ColorStateList validateColor(ColorStateList colorStateList) {
    if (colorStateList == null) {
      // Fall back to a fully transparent color state list.
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 &&
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      // Warn when the default color is transparent while the enabled and pressed color is not.
      int defaultColor = colorStateList.getDefaultColor();
      // Falls back to 0, which is transparent, when no entry matches the enabled-and-pressed set;
      // that suppresses the warning.
      int expectedActiveColor = colorStateList.getColorForState(enabledPressedStates, 0);
      if (Color.alpha(defaultColor) == 0 && Color.alpha(expectedActiveColor) != 0) {
        Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
      }
    }
    // The list is returned unchanged; the check above only logs.
    return colorStateList;
  }

  /**
   * An empty array returns false.
   */
  public static boolean hasEnabledActiveState(int[] states) {
    boolean hasEnabledState = false;
    boolean hasActiveState = false;

    // For example, {enabled, pressed} gives true, while {enabled} alone or {pressed} alone gives
    // false. Any other state is ignored.
    for (int state : states) {
      if (state == android.R.attr.state_enabled) {
        hasEnabledState = true;
      } else if (state == android.R.attr.state_focused ||
                 state == android.R.attr.state_pressed ||
                 state == android.R.attr.state_hovered) {
        hasActiveState = true;
      }
    }

    return hasEnabledState && hasActiveState;
  }
}

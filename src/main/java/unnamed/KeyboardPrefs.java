/*
 * Stores the soft-keyboard height in private preferences.
 */
package unnamed;

import android.content.Context;

/**
 * The last soft-keyboard height, kept in preferences.
 */
public class KeyboardPrefs {
    public static final String PREFS = "keyboard";
    public static final String HEIGHT = "height";

    public static void setHeight(Context context, int height) {
        // apply() writes to disk in the background and does not report failure.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(HEIGHT, height).apply();
    }
}

package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog the home screen shows on Back, asking whether to leave the app.
 */
public class ExitDialog extends Dialog {

    public ExitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

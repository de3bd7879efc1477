package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "No" of the delete question: the picture is kept and only the dialog closes.
 */
public class CancelDeleteListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public CancelDeleteListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

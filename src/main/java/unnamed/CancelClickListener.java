package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** "Cancel" on an editor's leave dialog, or "OK" on its storage notice: the dialog closes and the editor stays. */
public class CancelClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public CancelClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

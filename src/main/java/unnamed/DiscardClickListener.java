package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** "Discard" on an editor's leave dialog: the dialog closes and the editor is left unsaved. */
public class DiscardClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public DiscardClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}

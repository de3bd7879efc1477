package unnamed;

import android.app.Dialog;
import android.view.View;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;

/**
 * "OK" of the dialog telling that external storage is not available: closes it.
 */
public class ExternalStorageClickListener implements View.OnClickListener {

    public final EditActivity_1 activity;
    public final Dialog dialog;

    public ExternalStorageClickListener(EditActivity_1 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

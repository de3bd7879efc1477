package unnamed;

import android.app.Dialog;
import android.view.View;

import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;

/**
 * The intro's agree button: remembers that the intro was seen ("Film" = true) and closes it.
 */
public class AgreeListener implements View.OnClickListener {
    public final Film_Strip_Activity activity;
    public final Dialog dialog;

    public AgreeListener(Film_Strip_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.preferencesEditor.putBoolean("Film", true).apply();
        dialog.dismiss();
    }
}

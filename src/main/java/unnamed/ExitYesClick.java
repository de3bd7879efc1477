package unnamed;

import android.view.View;

import frames.photoframe.animalframe.Splesh.StartPage;

/**
 * "Yes" in the exit dialog: closes the dialog and leaves the app, with the splash screen that is
 * still below the home screen.
 */
public class ExitYesClick implements View.OnClickListener {

    public final StartPage activity;

    public ExitYesClick(StartPage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.finishAffinity();
    }
}

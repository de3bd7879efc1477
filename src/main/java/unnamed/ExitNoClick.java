package unnamed;

import android.view.View;

import frames.photoframe.animalframe.Splesh.StartPage;

/**
 * "No" in the exit dialog: closes the dialog and stays on the home screen.
 */
public class ExitNoClick implements View.OnClickListener {

    public final StartPage activity;

    public ExitNoClick(StartPage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}

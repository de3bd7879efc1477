package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Close button of the gallery screens: leaves the screen.
 */
public class CloseClickListener implements View.OnClickListener {
    public final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

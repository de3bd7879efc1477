package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import frames.photoframe.animalframe.Splesh.StartPage;

/**
 * Retry button of the offline dialog: once the network is back it closes the dialog and fetches
 * the ad config, as NetworkReceiver does; still offline, it says so.
 */
public class InternetRetryClick implements View.OnClickListener {

    public final Context context;
    public final StartPage activity;

    public InternetRetryClick(Context context, StartPage activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AdManager.isNetworkAvailable(context)) {
            activity.internetDialog.dismiss();
            if (!AdManager.configFetched) {
                activity.fetchAdConfig(activity);
            }
        } else {
            Toast.makeText(context, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}

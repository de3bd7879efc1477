package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import frames.photoframe.animalframe.R;

/**
 * Asks the user to rate the app. "Rate" opens the app's store listing, "No thanks" declines; either
 * answer sets RateAllow in the RatingApps preferences, so the share screen stops asking.
 */
public class RatingDialog extends Dialog {
    public final Activity activity;

    public RatingDialog(Activity activity) {
        super(activity, R.style.UserDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating);
        findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answered();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        });
        findViewById(R.id.btn_no_thanks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answered();
            }
        });
    }

    public void answered() {
        SharedPreferences.Editor editor = activity.getSharedPreferences("RatingApps", Activity.MODE_PRIVATE).edit();
        editor.putBoolean("RateAllow", true);
        editor.apply();
        dismiss();
    }
}

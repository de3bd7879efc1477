package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import frames.photoframe.animalframe.Splesh.StartPage;

/**
 * Ad listener of the exit dialog's native ad. The dialog works the same with or without the ad,
 * so a failed load is only logged.
 */
public class ExitAdListener extends AdListener {

    public final StartPage activity;

    public ExitAdListener(StartPage activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("aaaaa", "onAdFailedToLoad:exit " + loadAdError.getMessage());
    }
}

/*
 * Handles only a failed native ad load, logging the SDK's message; every other ad event keeps
 * AdListener's empty defaults.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Reports the events of a screen's native ad load. */
public class NativeAdListener extends AdListener {

    public final Activity activity;

    public NativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("aaaaa", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}

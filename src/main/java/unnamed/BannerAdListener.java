/*
 * Records the banner load outcome in the shared AdManager.bannerLoaded flag and logs each outcome
 * under the tag "aa": true after a successful load, false after a failure. Clicks, closes and
 * opens change nothing.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdListener extends AdListener
{

    /**
     * The activity argument is not stored.
     */
    public BannerAdListener(Activity activity) {

    }

    @Override
    public void onAdClicked()
    {
    }
    @Override
    public void onAdClosed() {
    }
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("aa", "banner onAdLoaded Fail: ");
        AdManager.bannerLoaded=false;
    }
    @Override
    public void onAdLoaded() {
        Log.e("aa", "banner onAdLoaded: ");
        AdManager.bannerLoaded=true;
    }
    @Override
    public void onAdOpened() {
        super.onAdOpened();

    }
}

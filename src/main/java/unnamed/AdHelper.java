package unnamed;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** Small helpers the screens share: ad requests and native ad loads. */
public class AdHelper {

    public static void loadAd(AdLoader adLoader) {
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Gives the banner its ad unit id and returns the request to load it with. */
    public static AdRequest buildAdRequest(AdView adView, String adUnitId) {
        adView.setAdUnitId(adUnitId);
        return new AdRequest.Builder().build();
    }
}

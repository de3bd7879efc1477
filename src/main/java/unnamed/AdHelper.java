package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** Small helpers the screens share: ad requests, native ad loads, string building, inflating. */
public class AdHelper {

    public static void loadAd(AdLoader adLoader) {
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Gives the banner its ad unit id and returns the request to load it with. */
    public static AdRequest buildAdRequest(AdView adView, String adUnitId) {
        adView.setAdUnitId(adUnitId);
        return new AdRequest.Builder().build();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static View inflate(ViewGroup viewGroup, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layout, root, attachToRoot);
    }
}

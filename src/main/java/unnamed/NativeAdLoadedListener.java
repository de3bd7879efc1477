/*
 * Turns a loaded native ad into a view and puts it into the given container. The container's id
 * picks between the big and banner layouts. The view parts are registered with the NativeAdView
 * and filled with the ad's text before the ad is attached, and the new view replaces whatever the
 * container held.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import frames.photoframe.animalframe.R;

/**
 * Shows a native ad that has just loaded in the screen's ad container: the big layout in a
 * native_big container, the banner layout in any other.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final RelativeLayout container;

    public NativeAdLoadedListener(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Only a container with the id native_big gets the big layout; every other container gets
        // the banner layout.
        boolean big = container.getId() == R.id.native_big;
        View layout = LayoutInflater.from(activity).inflate(big ? R.layout.native_big : R.layout.google_native_banner, null);
        // Each layout has its own id for the NativeAdView, so the lookup has to follow the same
        // choice.
        NativeAdView adView = layout.findViewById(big ? R.id.ad_view : R.id.ad_view_banner);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The media view is registered and given the ad's media content before the ad is attached,
        // so it can show the image or video.
        adView.setMediaView(mediaView);
        mediaView.setMediaContent(nativeAd.getMediaContent());
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        // The headline, body and button views are assumed to be TextViews, since the casts below
        // would fail otherwise.
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Attaching the ad comes after all of its views are registered, so the SDK knows every
        // part it tracks.
        adView.setNativeAd(nativeAd);
        // Clearing first leaves only the newest ad in the container.
        container.removeAllViews();
        container.addView(layout);
    }
}

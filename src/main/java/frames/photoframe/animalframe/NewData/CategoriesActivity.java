/*
 * Shows a list of categories fetched from a server, with a native banner ad below it. onCreate
 * shows a loading animation, sets up a single-column grid and posts a request to
 * SharedPaths.categoriesUrl, whose response and error listeners receive this activity. The banner
 * is handled in onResume. It either starts a native ad load or shows the ad cached in
 * AdManager.nativeAd and then preloads the next one through loadNativeAd. The paused flag limits
 * this work to the first resume.
 */
package frames.photoframe.animalframe.NewData;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wang.avi.AVLoadingIndicatorView;

import frames.photoframe.animalframe.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.AdHelper;
import unnamed.SharedPaths;
import unnamed.NativeAdLoadedListener;
import unnamed.AdManager;
import unnamed.CategoriesResponseListener;
import unnamed.CategoriesErrorListener;
import unnamed.CategoriesRequest;
import unnamed.BannerAdListener;
import unnamed.CategoriesAdapter;

public class CategoriesActivity extends BaseActivity {


    public BaseActivity context;
    /**
     * onPause sets this flag and the next onResume clears it. The banner logic runs only when the
     * flag is false at resume time. Every resume after the first follows a pause, so in practice
     * the logic runs on the first resume only.
     */
    public boolean paused;
    /**
     * Cleared on back press before the activity finishes.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public CategoriesAdapter adapter;
    public RecyclerView recyclerView;
    public static final int DEFAULT_POSITION = 0;
    public AVLoadingIndicatorView loadingIndicator;
    public LinearLayout animLayout;
    /**
     * Becomes true once this screen has placed the cached native ad in the banner. onCreate resets
     * it to false.
     */
    public boolean adShown = false;
    public RelativeLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        adShown = false;
        getIntent().getIntExtra("pos", DEFAULT_POSITION);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avi);
        animLayout = (LinearLayout) findViewById(R.id.lin_anim);

        bannerLayout = findViewById(R.id.native_banner);
        TextView loading = (TextView) findViewById(R.id.loading);
        animLayout.setVisibility(View.VISIBLE);
        animLayout.setVisibility(View.VISIBLE);
        loadingIndicator.show();

        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.recycler_top6);
        // A single column makes the grid lay its items out as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        CategoriesRequest categoriesRequest = new CategoriesRequest(this, Request.Method.POST, SharedPaths.categoriesUrl, new CategoriesResponseListener(this), new CategoriesErrorListener(this));
        Volley.newRequestQueue(this).add(categoriesRequest);


    }


    @Override
    public void onBackPressed() {
        // Counts back presses in shared state and empties the list before closing the screen.
        AdManager.backPressCount++;
        items.clear();
        finish();
    }

    /**
     * Drops the shared cached ad and starts a replacement load through a new loader stored in
     * AdManager.adLoader. The listeners attached here only write events to the log.
     */
    public void loadNativeAd() {
        AdManager.nativeAd = null;

        AdLoader.Builder builder = new AdLoader.Builder(this, AdManager.nativeBannerId);

        AdManager.adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override

            public void onNativeAdLoaded(NativeAd nativeAd) {


            }

        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("aaaaa", "onAdFailedToLoad:new " + adError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("aaaaa", "onAdLoaded:new ");


            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("aaaaa", "onAdOpened:new ");


            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

                Log.e("aaaaa", "onAdClicked:new ");

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                Log.e("aaaaa", "onAdImpression:new ");

            }
        }).build();
        AdHelper.loadAd(AdManager.adLoader);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!paused) {
            RelativeLayout nativeBanner = (RelativeLayout) findViewById(R.id.native_banner);
            bannerLayout = nativeBanner;
            // With no cached ad, a loader is built and the banner container is handed to
            // NativeAdLoadedListener together with this activity.
            if (adShown == false) {
                if (AdManager.nativeAd == null) {

                    AdLoader.Builder builder = new AdLoader.Builder(this, AdManager.nativeBannerId);

                    AdManager.adLoader = builder.forNativeAd(new NativeAdLoadedListener(this, nativeBanner)).withAdListener(new BannerAdListener(this)).

                            build();
                    AdHelper.loadAd(AdManager.adLoader);
                } else {
                    Log.e("aaaaa", "forNativeAd:show ");
                    LayoutInflater layoutInflater = LayoutInflater.from(this);
                    View adRootView = layoutInflater.inflate(R.layout.google_native_banner, null);
                    NativeAdView adView = (NativeAdView) adRootView.findViewById(R.id.ad_view_banner);
                    // The cached ad is bound to a freshly inflated view. That view then replaces
                    // whatever the container held before.
                    populateAdView(AdManager.nativeAd, adView);

                    nativeBanner.removeAllViews();
                    nativeBanner.addView(adRootView);
                    // The preload runs after binding. loadNativeAd sets AdManager.nativeAd to
                    // null, but the ad already passed to populateAdView stays bound to adView.
                    loadNativeAd();
                    adShown = true;
                }


            } else {
                // Here adShown is already true, so the banner is rebuilt from whatever
                // AdManager.nativeAd holds at this moment.
                Log.e("aaaaa", "adshowoldset:show ");

                LayoutInflater layoutInflater = LayoutInflater.from(this);
                View adRootView = layoutInflater.inflate(R.layout.google_native_banner, null);
                NativeAdView adView = (NativeAdView) adRootView.findViewById(R.id.ad_view_banner);
                populateAdView(AdManager.nativeAd, adView);

                nativeBanner.removeAllViews();
                nativeBanner.addView(adRootView);
            }

        } else {
            // A resume after a pause only clears the flag, so the banner built earlier stays as it
            // is.
            paused = false;
        }
    }

    /**
     * Each asset view is registered on adView and filled before setNativeAd, the order Google
     * Mobile Ads uses to bind a native ad to its views. Media content is set only when the layout
     * provides ad_media. The casts require ad_headline and ad_body to be TextViews and
     * ad_call_to_action to be a Button.
     */
    public void populateAdView(NativeAd unifiedNativeAd, NativeAdView adView) {


        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(unifiedNativeAd.getMediaContent());
        }


        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        adView.setNativeAd(unifiedNativeAd);

    }
}

/*
 * Shows a spinner-only splash screen and then leads to StartPage, either after a fixed
 * three-second wait when offline or, when online, after a POST config request whose Volley
 * listeners both receive this activity. loadAd then loads either an interstitial or an app-open ad
 * and shows it only while the screen is at least STARTED; otherwise, or when loading fails, it
 * opens StartPage. Ad state is shared through static AdManager fields (adShowing, adLoadStarted,
 * pendingAd and the two ad unit ids). loadAd uses spinKitView, so it must run after onCreate has
 * assigned it.
 */
package frames.photoframe.animalframe.Splesh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import frames.photoframe.animalframe.R;

import unnamed.AdManager;
import unnamed.ApiRequest;
import unnamed.BaseActivity;
import unnamed.ConfigErrorListener;
import unnamed.ConfigListener;
import unnamed.InterstitialCallback;
import unnamed.StringCrypt;

public class SplashActivity extends BaseActivity {

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public SpinKitView spinKitView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash11);

        DisplayMetrics displayMetrics= new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        boolean adState = AdManager.adLoadStarted;

        float density = getResources().getDisplayMetrics().density;

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Set before either branch. The offline branch clears it just before leaving; online, the
        // config listeners and the ad callbacks clear it.
        AdManager.adShowing = true;
        spinKitView = findViewById(R.id.spin_kit);
        // Both fields are static, so they are reset on each splash start; a pending ad or load
        // flag left by an earlier run of this screen does not carry into this one.
        AdManager.pendingAd = null;
        AdManager.adLoadStarted = false;
        if (AdManager.isNetworkAvailable(this)) {
            RequestQueue queue = Volley.newRequestQueue(this);
            // If decrypt throws, the catch only logs, and the request is posted to this literal
            // unchanged.
            String requestValue ="53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B";
            try {
                requestValue = StringCrypt.decrypt("53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B");
            }catch (Exception e){
                e.printStackTrace();
            }
            // ConfigListener gets this activity twice, in two constructor parameters;
            // ConfigErrorListener gets it once.
            ApiRequest stringRequest = new ApiRequest(SplashActivity.this, Request.Method.POST, requestValue, new ConfigListener(SplashActivity.this, SplashActivity.this), new ConfigErrorListener(this));
            queue.add(stringRequest);
            queue.getCache().clear();
        } else {
            // The no-argument Handler binds to the current thread's looper, which is the main
            // thread inside onCreate, so openStartPage runs on the UI thread after 3000 ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    AdManager.adShowing = false;
                    openStartPage(SplashActivity.this);
                }
            }, 3000);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A non-empty interstitialSplashId selects the interstitial path, and an empty string selects the
     * app-open path. A null interstitialSplashId throws from equals.
     */
    public void loadAd() {
        spinKitView.setVisibility(View.VISIBLE);
        if (!AdManager.interstitialSplashId.equals( "")) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            AdManager.adShowing = true;
            AdManager.adLoadStarted = true;
            InterstitialAd.load(SplashActivity.this, AdManager.interstitialSplashId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            boolean activityState = false;
                            // A compareTo result of zero or more means the state is STARTED or
                            // RESUMED, the same test isAtLeast makes on the app-open path.
                            if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                activityState = true;
                            }
                            if (activityState) {
                                AdManager.adShowing = true;
                                interstitialAd.show(SplashActivity.this);
                                interstitialAd.setFullScreenContentCallback(new InterstitialCallback(SplashActivity.this));
                            } else {
                                openStartPage(SplashActivity.this);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clears the showing flag before leaving, because no ad will be
                            // displayed.
                            AdManager.adShowing = false;
                            openStartPage(SplashActivity.this);
                        }
                    });
        } else {
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    appOpenAd = ad;
                    // As on the interstitial path, the ad is shown only while this screen is
                    // started; otherwise the start page opens with no ad.
                    boolean activityState = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                    AdManager.adShowing = true;
                    AdManager.adLoadStarted = true;
                    AdManager.adLoadStarted = true;
                    if (activityState) {
                        appOpenAd.setFullScreenContentCallback(new InterstitialCallback(SplashActivity.this));
                        appOpenAd.show(SplashActivity.this);
                    } else {
                        AdManager.adShowing = false;
                        // Starts the same StartPage that openStartPage would open.
                        startActivity(new Intent(SplashActivity.this, StartPage.class));
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    openStartPage(SplashActivity.this);
                }
            };
            AdRequest request =
                    new AdRequest.Builder().build();
            // Requests a portrait app-open ad for the id held in AdManager.appOpenSplashId.
            AppOpenAd.load(
                    this,
                    AdManager.appOpenSplashId,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        }
    }

    /**
     * Static so the ad callbacks and the delayed Runnable can call it with the activity they hold;
     * it only starts StartPage and does not finish the splash screen.
     */
    public static void openStartPage(SplashActivity splashActivity) {
        splashActivity .startActivity(new Intent(splashActivity , StartPage.class));
    }
}

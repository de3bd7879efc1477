package frames.photoframe.animalframe.Splesh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import frames.photoframe.animalframe.R;

import unnamed.AdManager;
import unnamed.ApiRequest;
import unnamed.AppOpenCallback;
import unnamed.BaseActivity;
import unnamed.ConfigErrorListener;
import unnamed.ConfigListener;
import unnamed.InterstitialCallback;
import unnamed.RequestHelper;
import unnamed.StringCrypt;
import unnamed.a10;
import unnamed.kk;
import unnamed.p00;
import unnamed.pk;

/**
 * Splash screen. With a network connection it sends a config request and waits on its listeners.
 * Without one it opens StartPage after a fixed 3 second delay. loadAd picks between an
 * interstitial and an app-open ad.
 */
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

        // Set before either branch. The offline branch clears it just before leaving. The online
        // path leaves it set.
        AdManager.adInProgress = true;
        spinKitView = findViewById(R.id.spin_kit);
        // Both fields are reset on every onCreate, so values left from an earlier pass through the
        // splash are not reused.
        AdManager.pendingAd = null;
        AdManager.adLoadStarted = false;
        if (AdManager.isNetworkAvailable(this)) {
            p00 queue = RequestHelper.newQueue(this);
            // Used as is if decrypt throws, so the request then carries the undecrypted text.
            String requestValue ="53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B";
            try {
                requestValue = StringCrypt.decrypt("53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B");
            }catch (Exception e){
                e.printStackTrace();
            }
            ApiRequest stringRequest = new ApiRequest(SplashActivity.this, 1, requestValue, new ConfigListener(SplashActivity.this, SplashActivity.this), new ConfigErrorListener(this));
            queue.a(stringRequest);
            ((a10) queue.e).a();
        } else {
            // The no-argument Handler binds to the calling thread's looper. onCreate runs on the
            // main thread, so the runnable runs there after 3000 ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    AdManager.adInProgress = false;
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
     * A non-empty interstitialAdId selects the interstitial path, and an empty string selects the
     * app-open path. A null interstitialAdId throws from equals.
     */
    public void loadAd() {
        spinKitView.setVisibility(View.VISIBLE);
        if (!AdManager.interstitialAdId.equals( "")) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            AdManager.adInProgress = true;
            AdManager.adLoadStarted = true;
            InterstitialAd.load(SplashActivity.this, AdManager.interstitialAdId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            boolean activityState = false;
                            // The ad is shown only when this state check passes. Otherwise the
                            // start page opens with no ad.
                            if (((pk) getLifecycle()).b_3.compareTo(kk.b.STARTED) >= 0) {
                                activityState = true;
                            }
                            if (activityState) {
                                AdManager.adInProgress = true;
                                interstitialAd.show(SplashActivity.this);
                                interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
                            } else {
                                openStartPage(SplashActivity.this);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AdManager.adInProgress = false;
                            openStartPage(SplashActivity.this);
                        }
                    });
        } else {
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    appOpenAd = ad;
                    boolean activityState = true;
                    AdManager.adInProgress = true;
                    AdManager.adLoadStarted = true;
                    AdManager.adLoadStarted = true;
                    if (activityState) {
                        appOpenAd.setFullScreenContentCallback(new AppOpenCallback(SplashActivity.this));
                        appOpenAd.show(SplashActivity.this);
                    } else {
                        AdManager.adInProgress = false;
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
            AppOpenAd.load(
                    this,
                    AdManager.appOpenAdId,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        }
    }

    /**
     * The splash activity is not finished here, so it stays on the back stack below StartPage.
     */
    public static void openStartPage(SplashActivity splashActivity) {
        splashActivity .startActivity(new Intent(splashActivity , StartPage.class));
    }
}

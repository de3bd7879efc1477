/*
 * Shows an app open ad each time the app comes back to the foreground. The constructor hooks the
 * instance into activity callbacks, which keep currentActivity up to date, and into the process
 * lifecycle, whose ON_START event runs onStart. onStart shows a held ad that is less than four
 * hours old. Otherwise it starts loadTimer, which waits for AdManager.configFetched and then calls
 * loadAd. A successful load stores the ad and its load time for the next foreground start.
 */
package frames.photoframe.animalframe.Splesh;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.AdManager;
import unnamed.AppOpenFullScreenCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final App application;
    public AppOpenAd appOpenAd = null;
    /**
     * Milliseconds since the epoch when the held ad loaded. It starts at 0, so the first onStart
     * finds more than four hours elapsed and treats the missing ad as expired.
     */
    public long loadTime;
    /**
     * Static, so every instance shares it; this class only reads it.
     */
    public static boolean isShowingAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;

    public AppOpenManager(App application) {
        Log.e("Sam____Final", "AppOpenManager: ");
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Observe the process lifecycle to get app-level ON_START events
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // A held ad is kept rather than requested again, so a new request starts only once
        // appOpenAd has been cleared.
        if (appOpenAd != null) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        loadTime = new Date().getTime();
                    }

                    @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves appOpenAd null, so the next foreground start runs
                        // the timer again and retries.
                        super.onAdFailedToLoad(loadAdError);
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, AdManager.appOpenId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that is not current; the next
        // start or resume sets it again.
        currentActivity = null;
    }

    @Override public void onActivityPaused(Activity activity) {
    }

    @Override public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override public void onActivitySaveInstanceState(Activity activity,
                                                      Bundle outState) {
    }

    @Override public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override public void onActivityStopped(Activity activity) {
    }

    /**
     * The ad is shown unless it has expired, one is already showing or AdManager.adShowing is set.
     * Every other case starts the load timer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START) public void onStart() {
        // An app open ad expires four hours after it loads; an older one is dropped and reloaded.
        if (new Date().getTime() - loadTime >= 4 * 3600000L) {
            appOpenAd = null;
        }

        if (!isShowingAd && appOpenAd != null) {
            Log.e("Uvs=======AppOpen", "Will show ad.");
            // When AdManager.adShowing is set, this start does nothing at all: no ad is shown and
            // loadTimer is not started.
            if (!AdManager.adShowing) {
                appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
                appOpenAd.show(currentActivity);
            }
        } else {
            Log.e("Uvs=======AppOpen", "Can not show ad.");
            loadTimer.start();
        }
        Log.e("App_onstart", "onStart");
    }

    // Polls until the ad data is ready, then loads the app open ad once
    public CountDownTimer loadTimer = new CountDownTimer(300000, 10) {
        // With a 300000 ms span and a 10 ms interval, the flag is checked up to 30000 times over
        // five minutes; if it never becomes true, onFinish does nothing and no load is made.
        public void onTick(long millisUntilFinished) {

            if (AdManager.configFetched) {
                loadAd();
                // Cancelling right after loadAd stops later ticks, which would otherwise start
                // extra requests while appOpenAd is still null and the ad has not yet arrived.
                loadTimer.cancel();
            }
        }

        public void onFinish() {
        }
    };
}

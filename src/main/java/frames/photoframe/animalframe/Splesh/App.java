/*
 * Initializes Firebase and the Mobile Ads SDK when the process starts, then creates the
 * AppOpenManager that hooks into activity and app lifecycle events.
 */
package frames.photoframe.animalframe.Splesh;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import unnamed.AdInitConfig;

public class App extends Application {

    public static final int defaultValue = 0;

    @Override public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this, AdInitConfig.INSTANCE);
        new AppOpenManager(this);
    }
}

package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion listener passed to MobileAds.initialize. Nothing waits for the initialization, so it
 * does nothing.
 */
public class AdInitConfig implements OnInitializationCompleteListener {

    public static final AdInitConfig INSTANCE = new AdInitConfig();

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}

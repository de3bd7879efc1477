package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

/**
 * Ad state shared by every screen: the ad unit ids from the remote config, the cached interstitial
 * and native ads, the shared banner view, the click counter and threshold of the interstitial
 * gates, and the flags the screens and AppOpenManager read.
 */
public class AdManager {

    // Ad unit ids. StartPage fills them from the remote config; until then they stay empty.
    public static String bannerId = "";
    public static String appOpenId = "";
    public static String appOpenSplashId = "";
    public static String interstitialSplashId = "";
    public static String interstitialId = "";
    public static String nativeId = "";
    public static String nativeBannerId = "";
    public static String mediumRectId = "";

    public static InterstitialAd interstitialAd;
    public static InterstitialAd pendingAd;
    public static NativeAd nativeAd;
    public static AdLoader adLoader;
    public static AdLoader nativeAdLoader;
    // One banner view, moved from screen to screen once it has loaded.
    public static AdView bannerAdView;

    // Gate taps counted since the last interstitial; one is shown once clickCount passes clickLimit.
    public static int clickCount;
    public static int clickLimit;
    public static int backPressCount;
    public static int actionCount;
    public static int interstitialCount;

    // Set while a full-screen ad is up, so AppOpenManager does not show its ad over it.
    public static boolean adShowing;
    public static boolean adLoadStarted;
    // Set once the remote config has filled the ids above.
    public static boolean configFetched;
    public static boolean bannerLoaded;

    public static ArrayList<PromoItem> promoItems;
    public static ArrayList<StickerInfo> defaultStickers = new ArrayList<>();
    public static ArrayList<StickerInfo> flowerStickers = new ArrayList<>();
    public static ArrayList<StickerInfo> crownStickers = new ArrayList<>();
    public static ArrayList<StickerInfo> comicStickers = new ArrayList<>();
    public static ArrayList<StickerInfo> cakeStickers = new ArrayList<>();
    public static ArrayList<StickerInfo> teddyStickers = new ArrayList<>();
    public static ArrayList<StickerInfo> emojiStickers = new ArrayList<>();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** Loads the next interstitial into interstitialAd; a failed load leaves it empty. */
    public static void loadInterstitial(Context context) {
        InterstitialAd.load(context, interstitialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }
}

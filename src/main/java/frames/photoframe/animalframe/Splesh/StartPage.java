/*
 * Runs the app's start screen, where five feature buttons plus the start, creation and settings
 * entries open a gallery, picker or creations screen. Once a shared click counter passes its
 * limit, an interstitial ad is placed in front of that navigation. On create it either checks for
 * an app update and fetches an ad configuration by POST, or, when offline, shows a non-cancelable
 * dialog and registers a receiver that dismisses it and fetches the configuration once
 * connectivity returns. The parsed configuration writes ad unit IDs and click limits into
 * AdManager's static fields. Its mediumRectId then chooses, on the screen and in the exit dialog,
 * between a native ad and a medium-rectangle banner. Native-ad state is shared through
 * nativeAdShown and AdManager.nativeAd, so the screen, the exit dialog and loadNativeAd all reuse
 * or replace the same cached ad.
 */
package frames.photoframe.animalframe.Splesh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;
import androidx.lifecycle.Lifecycle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import frames.photoframe.animalframe.New_College.Activity.GalleryActivity;
import frames.photoframe.animalframe.New_College.CustomGallery.PickActivity;
import frames.photoframe.animalframe.New_Gallery.CollageGalleryActivity;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.creation.Creation_Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.ExitDialog;
import unnamed.ExitNoClick;
import unnamed.ExitYesClick;
import unnamed.InternetRetryClick;
import unnamed.NativeAdCallbacks;
import unnamed.NativeAdListener;
import unnamed.NativeAdLoadedListener;
import unnamed.PermissionCallback;
import unnamed.PermissionDialog;
import unnamed.StringCrypt;
import unnamed.UpdateClickListener;
import unnamed.BannerAdListener;

/**
 * Every handler here reads and writes AdManager's static state, so values such as clickCount,
 * configFetched and the ad IDs carry over between screens and between instances of this activity.
 */
public class StartPage extends BaseActivity {

    /**
     * Five of these are feature buttons wired in onCreate with a press animation and a debounce;
     * settingButton only opens the settings screen.
     */
    public ImageView editorButton,collageButton,pipButton,mirrorButton,filmStripButton,settingButton;
    /**
     * The elapsedRealtime of the last accepted feature-button tap. It is one value for all five
     * buttons, so a tap on any of them within 800 ms of an accepted tap on another is dropped.
     */
    public long lastClickTime;
    /**
     * Set once a cached native ad has been drawn and a replacement load started. After that,
     * attachNativeAd and showExitDialog only redraw AdManager.nativeAd, and only when it is
     * non-null.
     */
    public boolean nativeAdShown = false;
    /**
     * The screen's native ad container. It uses the same id as the slot inside the exit dialog,
     * but here it is looked up in the activity's own layout.
     */
    public  RelativeLayout nativeAdLayout;

    /**
     * Rebuilt from a fresh inflation on every back press; the previous instance is replaced.
     */
    public ExitDialog exitDialog;

    /**
     * Non-null only when the device was offline in onCreate, and onDestroy relies on that to
     * decide whether to unregister.
     */
    public NetworkReceiver networkReceiver;
    /**
     * Created only in the offline branch of onCreate, before networkReceiver is registered, so the
     * receiver finds it assigned when a broadcast arrives.
     */
    public Dialog internetDialog;
    /**
     * Set by onPause and cleared by onResume. Trace: create and the first resume see false and
     * attach the native ad. A pause sets true, and the next resume only resets it. Because every
     * later resume follows a pause, only the first resume attaches the ad.
     */
    public boolean paused=false;
    /**
     * Static, so the last chosen value outlives this activity. 500 is both the initial value and
     * the film-strip value.
     */
    public static int selectedFeature =500;

    /**
     * Listens for WIFI_STATE_CHANGED and CONNECTIVITY_ACTION broadcasts, and is registered only
     * when the device was offline at create time.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        public boolean firstEvent = true;

        /**
         * Any exception in here is logged and swallowed, so a bad broadcast leaves the internet
         * dialog as it was.
         */
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            try{

            if (firstEvent) {
                firstEvent = false;
            }
                // getNetworkInfo returns null for a network type the device lacks. The
                // NullPointerException from isAvailable then lands in the catch below, and the
                // dialog stays open.
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);

                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Both the availability check and AdManager.isNetworkAvailable must pass before the
                // dialog is dismissed.
                if (wifiInfo.isAvailable() || mobileInfo.isAvailable()) {
                    if (AdManager.isNetworkAvailable(context)) {
                        internetDialog.dismiss();

                        // configFetched is set only after a reply is parsed, so each qualifying
                        // broadcast before that starts another request.
                        if (!AdManager.configFetched) {
                            fetchAdConfig(StartPage.this);
                        }

                    }
                }
            } catch (Exception e){
                Log.e("jdoe", "Error"  + e.getMessage());
            }
        }
    }
    /**
     * Back does not finish the activity directly; the exit dialog's yes and no buttons decide what
     * happens.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Inflates a full-screen exit dialog and fills one ad slot. That is a native ad in native_big
     * when mediumRectId is empty, otherwise the shared medium-rectangle banner in mediumractad.
     */
    public void showExitDialog(){

        View dialogView = getLayoutInflater().inflate(R.layout.main_dialog_exit, null);
        exitDialog = new ExitDialog(this, R.style.full_screen_dialog);
        exitDialog.setContentView(dialogView);
        // Both ad containers are looked up in the dialog's own layout rather than the activity's,
        // and only one of them is filled per call.
        RelativeLayout nativeBig =exitDialog.findViewById(R.id.native_big);
        final TextView btnNo = exitDialog.findViewById(R.id.btn_no);
        final TextView btnYes = exitDialog.findViewById(R.id.btn_yes);

        RelativeLayout medium = exitDialog.findViewById(R.id.mediumractad);

        // An empty medium-rectangle ID selects the native ad; any other value selects the banner.
        if (AdManager.mediumRectId.equals("")){


            // The same three-way choice as attachNativeAd, aimed at the dialog's slot: load a new
            // ad, draw the cached one and prefetch, or redraw the cached one.
            if (!nativeAdShown){

                // With no cached ad, NativeAdLoadedListener receives both the activity and
                // nativeBig, so placing the loaded ad happens there.
                if (AdManager.nativeAd == null) {
                    AdManager.nativeAdLoader = new AdLoader.Builder(StartPage.this, AdManager.nativeId).forNativeAd(new NativeAdLoadedListener(this,nativeBig)).withAdListener(new NativeAdListener(this)).build();
                    AdHelper.loadAd(AdManager.nativeAdLoader);
                } else {
                    Log.e("aaaaa", "forNativeAd:show ");
                    @SuppressLint("InflateParams") View adLayout = LayoutInflater.from(this).inflate(R.layout.native_big, null);
                    NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                    populateAdView(AdManager.nativeAd, adView);
                    nativeBig.removeAllViews();
                    nativeBig.addView(adLayout);
                    // loadNativeAd nulls AdManager.nativeAd right after the cached ad was bound.
                    // Later calls therefore see null until the replacement arrives.
                    loadNativeAd();
                    nativeAdShown=true;

                }}else if (AdManager.nativeAd != null) {
                Log.e("aaaaa", "adshowoldset:show ");
                @SuppressLint("InflateParams") View adLayout = LayoutInflater.from(this).inflate(R.layout.native_big, null);
                NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                populateAdView(AdManager.nativeAd, adView);
                nativeBig.removeAllViews();
                nativeBig.addView(adLayout);
            }
        }else {
            // Until a banner has loaded, each call builds a new AdView and stores it in
            // AdManager.bannerAdView, replacing the previous reference.
            if (!AdManager.bannerLoaded) {
                AdManager.bannerAdView = new AdView(this);
                AdRequest adRequest = AdHelper.buildAdRequest(AdManager.bannerAdView,AdManager.mediumRectId);
                AdSize adSize = AdSize.MEDIUM_RECTANGLE;
                AdManager.bannerAdView.setAdSize(adSize);
                medium.addView(AdManager.bannerAdView);
                AdManager.bannerAdView.loadAd(adRequest);
                // BannerAdListener handles this view's load events here, not the inline listener
                // that showBannerAd uses.
                AdManager.bannerAdView.setAdListener(new BannerAdListener(this));
            }else {
                if (AdManager.bannerAdView != null){
                    // A View can have only one parent. The shared bannerAdView is detached from its
                    // previous container before it is added here, because addView would throw
                    // otherwise.
                    if (AdManager.bannerAdView.getParent() != null) {
                        ((ViewGroup) AdManager.bannerAdView.getParent()).removeView(AdManager.bannerAdView);
                    }
                    medium.addView(AdManager.bannerAdView);
                }
            }
        }

        // Both buttons get this activity, so ExitNoClick and ExitYesClick decide what happens to
        // it.
        btnNo.setOnClickListener(new ExitNoClick(this));

        btnYes.setOnClickListener(new ExitYesClick(this));

        // Shown only after the ad slot has been filled or its load has been started.
        exitDialog.show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result for request code 2296 reopens the storage permission dialog whatever the result
        // code; other request codes only reach the superclass.
        if (requestCode == 2296) {
            requestStoragePermission();
        }
    }
    /**
     * Wires every button, then branches on connectivity. Online, it starts the update check and
     * the config fetch; offline, it shows the blocking internet dialog. Ads themselves are placed
     * by onResume or by the config response.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // start_page must contain every id looked up below. A missing one leaves a null field, and
        // the first setOnClickListener call on it throws.
        setContentView(R.layout.start_page);

        nativeAdShown =false;

        editorButton = findViewById(R.id.editor);
        nativeAdLayout = findViewById(R.id.native_big);
        collageButton = findViewById(R.id.collage);
        mirrorButton = findViewById(R.id.mirror);
        pipButton = findViewById(R.id.pip);
        filmStripButton = findViewById(R.id.film_strip);
        settingButton =findViewById(R.id.setting);

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Settings taps raise the shared counter without ever showing an ad, so they bring
                // the next gated tap closer to the limit.
                AdManager.clickCount++;

                Intent intent = new Intent(StartPage.this, frames.photoframe.animalframe.Splesh.SettingActivity.class);
                startActivity(intent);
            }
        });

        // Connectivity is checked once at create time. If the device goes offline later, the
        // online branch has already run and no internet dialog appears.
        if (AdManager.isNetworkAvailable(StartPage.this)) {
            AppUpdaterUtils appUpdater = new AppUpdaterUtils(this);
            appUpdater.withListener(new AppUpdaterUtils.UpdateListener() {
                @Override
                public void onFailed(AppUpdaterError error) {
                    // Failures only log; there is no dialog and no retry.
                    Log.d("AppUpdater Error", "Something went wrong");
                }

                @Override
                public void onSuccess(Update result, Boolean isUpdateAvailable) {
                    Log.d("Latest Version", result.getLatestVersion());
                    Log.d("Latest Version Code", String.valueOf(result.getLatestVersionCode()));
                    Log.d("Release notes", result.getReleaseNotes());
                    Log.d("URL", String.valueOf(result.getUrlToDownload()));
                    Log.d("Is update available?", Boolean.toString(isUpdateAvailable));

                    // The update dialog appears only when the library reports a newer version. It
                    // is cancelable, unlike the internet dialog.
                    if (isUpdateAvailable) {
                        final Dialog dialog = new Dialog(StartPage.this, R.style.UserDialog);
                        // The feature must be requested before
                        // setContentView, which throws otherwise.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.dialog_update);

                        LinearLayout update_btn_layout = dialog.findViewById(R.id.update_btn_layout);
                        update_btn_layout.setOnClickListener(new UpdateClickListener(StartPage.this,dialog));
                        dialog.show();
                    }
                }
            });
            appUpdater.start();
            // configFetched is static, so once a reply has been parsed, reopening this screen does
            // not send the request again.
            if (!AdManager.configFetched) {
                fetchAdConfig(StartPage.this);
            }

        } else {

            try {
                internetDialog = new Dialog(this, R.style.UserDialog);
                internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back and outside taps leave it open until code dismisses it,
                // for example the receiver once a network is available.
                internetDialog.setCancelable(false);
                internetDialog.setContentView(R.layout.dialog_internet);

                // Watch for connectivity changes while offline
                if (!AdManager.isNetworkAvailable(this)) {
                    try {
                        networkReceiver = new NetworkReceiver();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                        // This is the only registration. onDestroy unregisters the receiver when
                        // networkReceiver is non-null.
                        registerReceiver(networkReceiver,intentFilter);
                    } catch (Exception ignored) {
                    }
                }

                ImageView img_views = internetDialog.findViewById(R.id.img_views);
                img_views.setOnClickListener(new InternetRetryClick(StartPage.this,this));

                // Connectivity is checked again here. If it has returned by now, the dialog exists
                // but is never shown, and the registered receiver stays until onDestroy.
                if (!AdManager.isNetworkAvailable(StartPage.this)) {
                    internetDialog.show();
                }
                // The transparent window background is applied whether or not the dialog was
                // shown.
                internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            } catch (Exception e) {
                Log.e("jdoe", "Error"  + e.getMessage());
            }
        }
        // The start button has no debounce and writes no selectedFeature, unlike the five feature
        // buttons.
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Both storage permissions must pass hasPermission. If either fails, the
                // permission dialog opens and the counter is not touched.
                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AdManager.clickCount++;

                    if (AdManager.isNetworkAvailable(StartPage.this)) {

                        // The test is strictly greater. With clickLimit 3 and clickCount 0 after a
                        // reset, taps one to three go straight through and tap four shows the ad.
                        if (AdManager.clickCount>AdManager.clickLimit){
                            if (AdManager.interstitialAd!=null){
                                // show() runs only when the activity is at least STARTED.
                                // Otherwise nothing opens on this tap, because navigation happens
                                // only in the callbacks below and the ad never appears.
                                boolean isAtLeastStarted = getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
                                if (isAtLeastStarted){
                                    AdManager.adShowing=true;
                                    AdManager.interstitialAd.show(StartPage.this);
                                }
                                // Dismissal and failure to show both continue to
                                // CollageGalleryActivity; onAdShowedFullScreenContent changes no
                                // state.
                                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        // A shown interstitial is dropped and a new one requested
                                        // before navigating, so the next gated tap can use a fresh
                                        // ad.
                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        // Only a dismissed ad resets the counter, after which
                                        // clickLimit + 1 more taps are needed for the next ad.
                                        AdManager.clickCount=0;
                                        AdManager.adShowing=false;
                                        Intent intent = new Intent(StartPage.this, CollageGalleryActivity.class);
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        // A failure to show leaves clickCount above the limit, so
                                        // the very next gated tap tries an interstitial again.
                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.adShowing=false;

                                        Intent intent = new Intent(StartPage.this, CollageGalleryActivity.class);
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();

                                    }
                                });
                            }else {
                                // With no ad ready, a load is requested and the tap proceeds. The
                                // counter stays above the limit, so each later tap checks again
                                // for a loaded ad.
                                AdManager.loadInterstitial(StartPage.this);
                                AdManager.adShowing=false;
                                Intent intent = new Intent(StartPage.this, CollageGalleryActivity.class);
                                startActivity(intent);
                            }
                        }else {
                            Intent intent = new Intent(StartPage.this, CollageGalleryActivity.class);
                            startActivity(intent);
                        }

                    } else {
                        // Offline taps open nothing, although clickCount was already raised above.
                        Toast.makeText(StartPage.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    requestStoragePermission();
                }
            }
        });

        // The creation button uses the same gating as the start button, ending in
        // Creation_Activity, and also has no debounce.
        findViewById(R.id.creation).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AdManager.clickCount++;
                    if (AdManager.isNetworkAvailable(StartPage.this)) {

                        // The counter is shared with every other gated button, so taps on start,
                        // creation and the feature buttons all add to one total.
                        if (AdManager.clickCount>AdManager.clickLimit){
                            if (AdManager.interstitialAd!=null){
                                boolean isAtLeastStarted = getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
                                if (isAtLeastStarted){
                                    AdManager.adShowing=true;
                                    AdManager.interstitialAd.show(StartPage.this);
                                }
                                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.clickCount=0;
                                        AdManager.adShowing=false;

                                        // The counter is reset only on this dismissal path, as in
                                        // the start handler.
                                        Intent intent = new Intent(StartPage.this, Creation_Activity.class);
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.adShowing=false;

                                        Intent intent = new Intent(StartPage.this, Creation_Activity.class);
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();
                                    }
                                });
                            }else {
                                AdManager.loadInterstitial(StartPage.this);
                                AdManager.adShowing=false;
                                Intent intent = new Intent(StartPage.this, Creation_Activity.class);
                                startActivity(intent);
                            }
                        }else {
                            Intent intent = new Intent(StartPage.this, Creation_Activity.class);
                            startActivity(intent);
                        }

                    } else {
                        Toast.makeText(StartPage.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    requestStoragePermission();
                }
            }
        });

        // The editor button opens GalleryActivity after the shared debounce and gating.
        editorButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The press animation runs before the debounce check, so even dropped taps
                // animate.
                Animation buttonPressed = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_pressed);
                editorButton.startAnimation(buttonPressed);

                // The 800 ms window uses lastClickTime, which all five feature buttons share. If
                // editor is accepted at t=1000 ms, a mirror tap at 1500 is dropped, while one at
                // 1800 passes and becomes the new reference.
                if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Each feature button writes its own selectedFeature (100 to 500) before the permission
                // check. The field is static, so its value is shared by every StartPage instance.
                selectedFeature=100;


                // From here the flow matches the start button, with GalleryActivity as the
                // destination.
                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AdManager.clickCount++;

                    // The network check comes after the increment. With clickLimit 2 and
                    // clickCount 2, an offline tap raises the count to 3, and the next online tap
                    // finds 4 > 2 and tries the ad.
                    if (AdManager.isNetworkAvailable(StartPage.this)) {

                        if (AdManager.clickCount>AdManager.clickLimit){
                            if (AdManager.interstitialAd!=null){

                                boolean isAtLeastStarted = getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
                                if (isAtLeastStarted){
                                    AdManager.adShowing=true;
                                    AdManager.interstitialAd.show(StartPage.this);
                                }
                                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();

                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.clickCount=0;
                                        AdManager.adShowing=false;

                                        Intent intent = new Intent(StartPage.this, GalleryActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);

                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.adShowing=false;

                                        Intent intent = new Intent(StartPage.this, GalleryActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();

                                    }
                                });
                            }else {
                                AdManager.loadInterstitial(StartPage.this);
                                AdManager.adShowing=false;
                                Intent intent = new Intent(StartPage.this, GalleryActivity.class);
                                startActivity(intent);
                            }
                        }else {
                            Intent intent = new Intent(StartPage.this, GalleryActivity.class);
                            startActivity(intent);
                        }

                    } else {
                        Toast.makeText(StartPage.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    requestStoragePermission();
                }
            }
        });


        // The collage button opens the image picker after the shared debounce and gating.
        collageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Animation buttonPressed = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_pressed);
                collageButton.startAnimation(buttonPressed);

                if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // This button stores 400. The film-strip button opens the same picker but stores
                // 500.
                selectedFeature=400;

                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AdManager.clickCount++;

                    if (AdManager.isNetworkAvailable(StartPage.this)) {

                        if (AdManager.clickCount>AdManager.clickLimit){
                            if (AdManager.interstitialAd!=null){

                                boolean isAtLeastStarted = getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
                                if (isAtLeastStarted){
                                    AdManager.adShowing=true;
                                    AdManager.interstitialAd.show(StartPage.this);
                                }
                                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.clickCount=0;
                                        AdManager.adShowing=false;

                                        Intent intent = new Intent(StartPage.this, PickActivity.class);
                                        // The picker is given a range of 2 to 9 images. The same
                                        // pair is passed on all four paths here and by the
                                        // film-strip button.
                                        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
                                        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.adShowing=false;

                                        Intent intent = new Intent(StartPage.this, PickActivity.class);
                                        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
                                        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();

                                    }
                                });
                            }else {
                                AdManager.loadInterstitial(StartPage.this);
                                AdManager.adShowing=false;

                                Intent intent = new Intent(StartPage.this, PickActivity.class);
                                intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
                                intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
                                startActivity(intent);
                            }
                        }else {
                            Intent intent = new Intent(StartPage.this, PickActivity.class);
                            intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
                            intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(StartPage.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    requestStoragePermission();
                }
            }
        });

        // The mirror button goes to GalleryActivity, like editor and pip, but through one prebuilt
        // intent.
        mirrorButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Animation buttonPressed = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_pressed);
                mirrorButton.startAnimation(buttonPressed);

                if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                selectedFeature=300;

                // Built once before the branches, so all four paths, including the ad callbacks,
                // start this same intent.
                Intent galleryIntent = new Intent(StartPage.this, GalleryActivity.class);

                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AdManager.clickCount++;

                    if (AdManager.isNetworkAvailable(StartPage.this)) {


                        if (AdManager.clickCount>AdManager.clickLimit){
                            if (AdManager.interstitialAd!=null){
                                boolean isAtLeastStarted = getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
                                if (isAtLeastStarted){
                                    AdManager.adShowing=true;
                                    AdManager.interstitialAd.show(StartPage.this);
                                }
                                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();

                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.clickCount=0;
                                        AdManager.adShowing=false;
                                        // Both sides of this SDK check make the same call, so the
                                        // outcome does not depend on the Android version.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                            startActivity(galleryIntent);
                                        } else {

                                            startActivity(galleryIntent);

                                        }

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);

                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.adShowing=false;

                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                            startActivity(galleryIntent);
                                        } else {

                                            startActivity(galleryIntent);

                                        }

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();

                                    }
                                });

                            }else {
                                AdManager.loadInterstitial(StartPage.this);
                                AdManager.adShowing=false;

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    startActivity(galleryIntent);
                                } else {

                                    startActivity(galleryIntent);
                                  
                                }
                            }
                        }else {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                startActivity(galleryIntent);
                            } else {

                                startActivity(galleryIntent);
                               
                            }
                        }
                    } else {
                        Toast.makeText(StartPage.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    requestStoragePermission();
                }
            }
        });

        // The pip button is gated like the others and ends in GalleryActivity.
        pipButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Animation buttonPressed = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_pressed);
                pipButton.startAnimation(buttonPressed);

                if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // It differs from the editor handler only in storing 200 here instead of 100.
                selectedFeature=200;

                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AdManager.clickCount++;

                    if (AdManager.isNetworkAvailable(StartPage.this)) {

                        if (AdManager.clickCount>AdManager.clickLimit){
                            if (AdManager.interstitialAd!=null){
                                boolean isAtLeastStarted = getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
                                if (isAtLeastStarted){
                                    AdManager.adShowing=true;
                                    AdManager.interstitialAd.show(StartPage.this);
                                }
                                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();

                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.clickCount=0;
                                        AdManager.adShowing=false;

                                        Intent intent = new Intent(StartPage.this, GalleryActivity.class);
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);

                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.adShowing=false;

                                        Intent intent = new Intent(StartPage.this, GalleryActivity.class);
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();

                                    }
                                });
                            }else {
                                AdManager.loadInterstitial(StartPage.this);
                                AdManager.adShowing=false;
                                Intent intent = new Intent(StartPage.this, GalleryActivity.class);
                                startActivity(intent);
                            }
                        }else {
                            Intent intent = new Intent(StartPage.this, GalleryActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(StartPage.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    requestStoragePermission();
                }
            }
        });

        // The film-strip button goes to the same picker as collage, with the same image limits.
        filmStripButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Animation buttonPressed = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_pressed);
                filmStripButton.startAnimation(buttonPressed);

                if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // 500 equals the field's initial value, so the stored value alone does not show
                // whether this button was tapped.
                selectedFeature=500;
                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AdManager.clickCount++;

                    if (AdManager.isNetworkAvailable(StartPage.this)) {

                        if (AdManager.clickCount>AdManager.clickLimit){
                            if (AdManager.interstitialAd!=null){
                                boolean isAtLeastStarted = getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
                                if (isAtLeastStarted){
                                    AdManager.adShowing=true;
                                    AdManager.interstitialAd.show(StartPage.this);
                                }
                                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();


                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.clickCount=0;
                                        AdManager.adShowing=false;

                                        Intent intent = new Intent(StartPage.this, PickActivity.class);
                                        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
                                        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);

                                        AdManager.interstitialAd=null;
                                        AdManager.loadInterstitial(StartPage.this);
                                        AdManager.adShowing=false;

                                        Intent intent = new Intent(StartPage.this, PickActivity.class);
                                        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
                                        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();

                                    }
                                });
                            }else {
                                AdManager.loadInterstitial(StartPage.this);
                                AdManager.adShowing=false;

                                Intent intent = new Intent(StartPage.this, PickActivity.class);
                                intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
                                intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
                                startActivity(intent);
                            }
                        }else {
                            Intent intent = new Intent(StartPage.this, PickActivity.class);
                            intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
                            intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(StartPage.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    requestStoragePermission();
                }
            }
        });

    }

    /**
     * Only marks the pause; the paused field explains how onResume uses it.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Follows mediumRectId as it stands at resume. fetchAdConfig repeats the same choice once a
     * reply has been parsed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AdManager.mediumRectId.equals("")){
            if (!paused){
                attachNativeAd(nativeAdLayout);
            }else {
                paused = false;
            }
        }else {
            // The banner path has no pause guard, so every resume re-parents or rebuilds the
            // banner.
            showBannerAd();
        }
    }

    /**
     * The check matters because the receiver is registered only in the offline branch, and
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Clears the cached ad first, so AdManager.nativeAd is null until NativeAdCallbacks.INSTANCE
     * supplies the replacement. The listener here only logs.
     */
    public void loadNativeAd() {
        AdManager.nativeAd=null;
        // NativeAdCallbacks.INSTANCE receives the loaded ad. Unlike attachNativeAd, no container
        // is handed to the loader, and the listener only logs.
        AdManager.nativeAdLoader = new AdLoader.Builder(StartPage.this, AdManager.nativeId).forNativeAd(NativeAdCallbacks.INSTANCE).withAdListener(new AdListener() {
            @SuppressLint("LogNotTimber")
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("aaaaa", "onAdClicked:new ");
            }

            @SuppressLint("LogNotTimber")
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("aaaaa", "onAdFailedToLoad:new " + loadAdError.getMessage());
            }

            @SuppressLint("LogNotTimber")
            public void onAdImpression() {
                super.onAdImpression();
                Log.e("aaaaa", "onAdImpression:new ");
            }

            @SuppressLint("LogNotTimber")
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("aaaaa", "onAdLoaded:new ");
            }

            @SuppressLint("LogNotTimber")
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("aaaaa", "onAdOpened:new ");
            }
        }).build();
        // AdHelper.loadAd starts the request, and AdManager.nativeAdLoader keeps a reference to
        // the loader.
        AdHelper.loadAd(AdManager.nativeAdLoader);
    }
    /**
     * Only PERMISSION_DENIED counts as refused. Any other result counts as granted.
     */
    public boolean hasPermission(String permission) {
        // PERMISSION_DENIED_APP_OP, for example, differs from PERMISSION_DENIED and so passes this
        // check.
        return PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_DENIED;
    }
    /**
     * Three cases keyed on nativeAdShown and the cached AdManager.nativeAd. A first call with no
     * cache starts a load whose NativeAdLoadedListener fills nativeBig. A first call with a cached
     * ad draws it, prefetches a replacement and sets nativeAdShown. Later calls redraw only while
     * a cached ad exists.
     */
    @SuppressLint("MissingInflatedId")
    public final void attachNativeAd(RelativeLayout nativeBig) {
        if (!nativeAdShown){

            if (AdManager.nativeAd == null) {
                // This inline listener only logs; NativeAdLoadedListener places the ad.
                AdManager.nativeAdLoader = new AdLoader.Builder(this, AdManager.nativeId).forNativeAd(new NativeAdLoadedListener(this,nativeBig)).withAdListener(new AdListener() {
                    @SuppressLint("LogNotTimber")
                    public void onAdClicked() {
                        super.onAdClicked();
                        Log.e("aaaaa", "onAdClicked:old ");
                    }

                    @SuppressLint("LogNotTimber")
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("aaaaa", "onAdFailedToLoad:old " + loadAdError.getMessage());
                    }

                    @SuppressLint("LogNotTimber")
                    public void onAdImpression() {
                        super.onAdImpression();
                        Log.e("aaaaa", "onAdImpression:old ");
                    }

                    @SuppressLint("LogNotTimber")
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.e("aaaaa", "onAdLoaded:old ");
                    }

                    @SuppressLint("LogNotTimber")
                    public void onAdOpened() {
                        super.onAdOpened();
                        Log.e("aaaaa", "onAdOpened:old ");
                    }
                }).build();
                AdHelper.loadAd(AdManager.nativeAdLoader);
            } else {
                Log.e("aaaaa", "forNativeAd:show ");
                @SuppressLint("InflateParams") View adLayout = LayoutInflater.from(this).inflate(R.layout.native_big, null);
                NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                populateAdView(AdManager.nativeAd, adView);
                // removeAllViews comes first, so repeated calls replace the previous ad layout
                // instead of stacking copies.
                nativeBig.removeAllViews();
                nativeBig.addView(adLayout);
                loadNativeAd();
                nativeAdShown=true;

            }}else if (AdManager.nativeAd != null) {
            Log.e("aaaaa", "adshowoldset:show ");
            @SuppressLint("InflateParams") View adLayout = LayoutInflater.from(this).inflate(R.layout.native_big, null);
            NativeAdView adView = adLayout.findViewById(R.id.ad_view);
            populateAdView(AdManager.nativeAd, adView);
            nativeBig.removeAllViews();
            nativeBig.addView(adLayout);
        }
    }
    /**
     * Binds the ad's media, headline, body, call to action and icon into the native_big views,
     * then hands the ad to the view. Each Objects.requireNonNull throws NullPointerException when
     * the layout lacks that id or the ad has no media content.
     */
    public void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // getMediaView is null when the layout has no ad_media view, and the media step is then
        // skipped.
        if (adView.getMediaView() != null) {
            MediaContent mediaContent = nativeAd.getMediaContent();
            Objects.requireNonNull(mediaContent);
            mediaView.setMediaContent(mediaContent);
        }


        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        View headlineView = adView.getHeadlineView();
        Objects.requireNonNull(headlineView);
        ((TextView) headlineView).setText(nativeAd.getHeadline());
        View bodyView = adView.getBodyView();
        Objects.requireNonNull(bodyView);
        ((TextView) bodyView).setText(nativeAd.getBody());
        View callToActionView = adView.getCallToActionView();
        Objects.requireNonNull(callToActionView);
        ((TextView) callToActionView).setText(nativeAd.getCallToAction());


        // An ad without an icon sets the icon view to GONE, which removes it from the layout
        // instead of leaving a blank gap.
        if (nativeAd.getIcon() == null) {
            View iconView = adView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            View iconView = adView.getIconView();
            Objects.requireNonNull(iconView);
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The ad is registered with the view last, after every asset view has been assigned and
        // filled.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Posts form fields to a configured endpoint and, on a JSON reply, overwrites AdManager's ad
     * unit IDs and click limits and sets configFetched. It then shows the native or banner ad and
     * preloads an interstitial. On a Volley error no state changes and configFetched stays false,
     * so onCreate or the receiver can try again.
     */
    public void fetchAdConfig(final Activity activity){
        // Volley.newRequestQueue starts a new RequestQueue on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        String URL = "53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B";
        try {
            // The endpoint is stored encrypted and decrypted by StringCrypt. If decryption throws,
            // URL keeps the encrypted text it was initialised with.
            URL = StringCrypt.decrypt("53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A POST with form fields from getParams(). The response is read as a String.
        StringRequest configRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // A reply that is not a JSON object throws JSONException, caught at the end,
                    // which skips everything below, configFetched included.
                    JSONObject jsonObject = new JSONObject(response);

                    // Without ads_status every ad ID is cleared, the same as for a status other
                    // than on.
                    if (jsonObject.has("ads_status")){

                        String status = jsonObject.getString("ads_status");
                        // getInt and getJSONObject throw JSONException if ads_second or data is
                        // missing or of the wrong type, which ends the parse before any field
                        // changes.
                        int ads_second = jsonObject.getInt("ads_second");
                        JSONObject root = jsonObject.getJSONObject("data");

                        // A non-empty redirect clears every ad ID and shows a toast. It then
                        // leaves for that package, through its launch intent if installed or
                        // otherwise through a view intent for its store page.
                        if (root.has("redirect")){
                            if (!root.getString("redirect").equals("")){
                                String redirectPackage = root.getString("redirect");
                                PackageManager packageManager = StartPage.this.getPackageManager();
                                boolean installed = false;
                                try {
                                    // A successful getPackageInfo call is the installed test;
                                    // NameNotFoundException leaves installed false.
                                    packageManager.getPackageInfo(redirectPackage, PackageManager.GET_ACTIVITIES);
                                    installed = true;
                                } catch (PackageManager.NameNotFoundException ignored) {
                                }
                                AdManager.bannerId = "";
                                AdManager.appOpenId = "";
                                AdManager.appOpenSplashId = "";
                                AdManager.interstitialSplashId = "";
                                AdManager.interstitialId = "";
                                AdManager.nativeId = "";
                                AdManager.nativeBannerId = "";
                                AdManager.mediumRectId = "";
                                Toast.makeText(activity, "Please use our updated Application.", Toast.LENGTH_SHORT).show();
                                if (installed){
                                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(root.getString("redirect"));
                                    startActivity(launchIntent);
                                    // finish() does not return from onResponse, so the ads_click
                                    // and ads_status handling below still runs and can assign IDs
                                    // again.
                                    finish();
                                } else {
                                    startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=" + root.getString("redirect"))));
                                    finish();
                                }

                            }
                        }
                        if (root.has("ads_click")) {
                            String adsClick = root.getString("ads_click");
                            if (!adsClick.equals("")){
                                // Both are set to the same number, so the very next gated tap
                                // exceeds the limit. Example: ads_click "3" gives clickCount 3 and
                                // clickLimit 3. The next tap makes 4 > 3 and shows an ad, and
                                // after a dismissal the counter restarts at 0, so four taps are
                                // needed. parseInt throws NumberFormatException on text that is
                                // not an integer.
                                AdManager.clickCount = Integer.parseInt(adsClick);
                                AdManager.clickLimit = Integer.parseInt(adsClick);
                            }
                        }

                        if (root.has("more_apps")) {
                            if (!root.getString("more_apps").equals("")){
                                // more_apps is checked but not used here
                            }
                        }

                        Log.e("online_____","onResponse: "+ status);
                        // Only the exact lowercase string on enables ads. Within it, an empty
                        // value for a key keeps whatever AdManager already held for that ID.
                        if (status.equals("on")) {

                            if (root.has("google_banner")){
                                String banner = root.getString("google_banner");
                                if (!banner.equals("")){
                                    AdManager.bannerId = banner;
                                }
                            }
                            if (root.has("google_app_open")){
                                String app_open = root.getString("google_app_open");
                                if (!app_open.equals("")){
                                    AdManager.appOpenId = app_open;
                                }
                            }
                            if (root.has("google_app_open_splash")){
                                String app_open_splash = root.getString("google_app_open_splash");
                               
                                
                                if (!app_open_splash.equals("")){
                                    AdManager.appOpenSplashId = app_open_splash;
                                   
                                    
                                }
                            
                            }
                            if (root.has("google_interstitial_splash")){
                                // Unlike its neighbours, this key is copied even when its value is
                                // empty.
                                AdManager.interstitialSplashId = root.getString("google_interstitial_splash");
                            }
                            if (root.has("google_interstitial")){
                                String interstitial = root.getString("google_interstitial");
                                if (!interstitial.equals("")){
                                    AdManager.interstitialId = interstitial;
                                }
                            }
                            if (root.has("google_native")){
                                String native_ad = root.getString("google_native");
                                if (!native_ad.equals("")){
                                    AdManager.nativeId = native_ad;
                                }
                            }
                            if (root.has("google_native_banner")){
                                String native_banner = root.getString("google_native_banner");
                                if (!native_banner.equals("")){
                                    AdManager.nativeBannerId = native_banner;
                                }
                            }
                            if (root.has("google_mediam_rectengle")){
                                String medium_ad = root.getString("google_mediam_rectengle");
                                if (!medium_ad.equals("")){
                                    AdManager.mediumRectId = medium_ad;

                                }
                            }

                        } else {
                            // Any status other than on clears every ad unit ID.
                            AdManager.bannerId = "";
                            AdManager.appOpenId = "";
                            AdManager.appOpenSplashId = "";
                            AdManager.interstitialSplashId = "";
                            AdManager.interstitialId = "";
                            AdManager.nativeId = "";
                            AdManager.nativeBannerId= "";
                            AdManager.mediumRectId = "";
                        }
                    }else {
                        AdManager.bannerId = "";
                        AdManager.appOpenId = "";
                        AdManager.appOpenSplashId = "";
                        AdManager.interstitialSplashId = "";
                        AdManager.interstitialId = "";
                        AdManager.nativeId = "";
                        AdManager.nativeBannerId= "";
                        AdManager.mediumRectId = "";
                    }
                    // Set only after a full parse, so failed or malformed replies let later calls
                    // fetch again.
                    AdManager.configFetched = true;

                    // Makes the same choice as onResume, now with the freshly parsed mediumRectId.
                    if (AdManager.mediumRectId.equals("")){
                        attachNativeAd(nativeAdLayout);
                    }else {
                        showBannerAd();
                    }

                    // Preloads an interstitial so the first gated tap after the config has one
                    // ready.
                    if (AdManager.interstitialAd == null) {
                        AdManager.loadInterstitial(StartPage.this);
                    }
                }catch (JSONException e){

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }){
            @Override
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();

                map.put("appkey", "YOUR_APP_KEY");
                map.put("os", "android");
                map.put("ver", "7.6");
                map.put("pkg_name", getPackageName());
                map.put("device", "htc");
                return map;
            }
        };
        // The queue comes from Volley.newRequestQueue. Its cache is cleared after the request is
        // queued, so a cached answer is not used.
        requestQueue.add(configRequest);
        requestQueue.getCache().clear();
    }
    /**
     * Puts the shared medium-rectangle AdView into this screen's mediumractad container. Until
     * bannerLoaded is true it builds and loads a new view; after that it re-parents the existing
     * one.
     */
    public final void showBannerAd() {

        RelativeLayout medium = findViewById(R.id.mediumractad);
        if (!AdManager.bannerLoaded){
            AdManager.bannerAdView = new AdView(StartPage.this);
            AdRequest adRequest = AdHelper.buildAdRequest(AdManager.bannerAdView,AdManager.mediumRectId);
            AdSize adSize = AdSize.MEDIUM_RECTANGLE;
            AdManager.bannerAdView.setAdSize(adSize);
            // The view is added to the layout before loadAd, so it is already in place while its
            // request runs.
            medium.addView(AdManager.bannerAdView);
            AdManager.bannerAdView.loadAd(adRequest);
            AdManager.bannerAdView.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    Log.e("aaaa", "banner onAdLoaded: ");
                    // Once this is true, later calls here and in showExitDialog reuse this AdView
                    // instead of requesting another.
                    AdManager.bannerLoaded =true;

                }
                @Override
                public void onAdFailedToLoad(LoadAdError adError)
                {
                    Log.e("aaaa", "banner onAdLoaded Fail: ");
                    // A failure leaves bannerLoaded false, so the next call builds a fresh AdView
                    // and tries again.
                    AdManager.bannerLoaded =false;

                }
                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }else {
            if (AdManager.bannerAdView != null){
                // The same detach-then-add step as in showExitDialog, here moving the banner back
                // from the dialog or an earlier container to the screen.
                if (AdManager.bannerAdView.getParent() != null) {
                    ((ViewGroup) AdManager.bannerAdView.getParent()).removeView(AdManager.bannerAdView);
                }
                medium.addView(AdManager.bannerAdView);
            }
        }
    }

    /**
     * Asks for both storage permissions through PermissionDialog, passing a title, a message and a
     * rationale text. The callback overrides none of its methods.
     */
    public void requestStoragePermission() {

        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        PermissionDialog.Builder builder = new PermissionDialog.Builder();
        builder.title = "Info";
        builder.message = "Warning";
        PermissionCallback callback = new PermissionCallback() {

        };
        PermissionDialog.show(this, permissions, "Please provide Read and Write External Storeage permission so that you can ...",builder , callback);
    }
}

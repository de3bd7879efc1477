/*
 * Shows the image saved at the path in CropState.filePath and lets the user view it full-screen,
 * send it to one fixed app or to a chooser, delete it, or leave for the creation list or the start
 * page. onCreate binds the views, decodes the file into the preview and wires each button. The
 * share and view handlers read CropState.filePath again at click time, so a later change to that
 * static is picked up. onResume fills the ad area with either a native ad cached in
 * AdManager.nativeAd or a medium-rectangle banner kept in AdManager.bannerAdView, both static and
 * shared across screens. The home button and back presses both add to AdManager.clickCount, which
 * decides when an interstitial is shown.
 */
package frames.photoframe.animalframe.creation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.Splesh.StartPage;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import unnamed.BaseActivity;
import unnamed.AdHelper;
import unnamed.CancelDeleteListener;
import unnamed.CropState;
import unnamed.RatingDialog;
import unnamed.AdManager;
import unnamed.NativeAdCallbacks;
import unnamed.NativeAdLoadedListener;
import unnamed.ConfirmDeleteListener;
import unnamed.BannerAdListener;
import unnamed.NativeAdListener;

public class Share_activity extends BaseActivity {

    public static final int defaultValue = 0;
    /**
     * Receives the inflated native ad layout in onResume. Its children are replaced each time a
     * native ad is drawn.
     */
    public RelativeLayout nativeAdContainer;
    public ImageView backButton, shareImage, previewImage, homeButton;
    public Button myMomentButton, whatsAppButton, facebookButton, instagramButton, shareButton, deleteButton;
    public TextView imagePathView;
    public Bitmap decodedBitmap;
    /**
     * imageUri is parsed from the raw path in onCreate. shareUri is rebuilt as a file URI on each
     * tap of the share button.
     */
    public Uri imageUri, shareUri;
    /**
     * Decoded from the saved file on each share tap and then written into a new MediaStore row.
     */
    public Bitmap shareBitmap;
    /**
     * Set each time the preview dialog opens, pointing at the current CropState.filePath.
     */
    public File sharedFile;
    public FrameLayout adsContainer;
    /**
     * Cleared in onCreate and set once a cached native ad has been drawn. After that, later
     * resumes only redraw the cache and start no new load.
     */
    public boolean isNativeAdShown = false;

    /**
     * Asks PackageManager for the package's info and treats only NameNotFoundException as "not
     * installed". For example, a missing "com.whatsapp" returns false and the matching button
     * shows a toast instead of sharing.
     */
    public static boolean isPackageInstalled(Share_activity activity, String packageName) {
        boolean found = true;
        PackageManager packageManager = activity.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }

    /**
     * Drops the cached native ad and builds a fresh AdLoader whose ad is handed to
     * NativeAdCallbacks.INSTANCE. The listener here only logs events. onResume calls this right
     * after drawing the cached ad, so a replacement is fetched for the next screen.
     */
    public void loadNativeAd() {
        AdManager.nativeAd = null;
        AdManager.adLoader = new AdLoader.Builder(this, AdManager.nativeId).forNativeAd(NativeAdCallbacks.INSTANCE).withAdListener(new AdListener() {
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("aaaaa", "onAdClicked:new ");
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("aaaaa", "onAdFailedToLoad:new " + loadAdError.getMessage());
            }

            public void onAdImpression() {
                super.onAdImpression();
                Log.e("aaaaa", "onAdImpression:new ");
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("aaaaa", "onAdLoaded:new ");
            }

            public void onAdOpened() {
                super.onAdOpened();
                Log.e("aaaaa", "onAdOpened:new ");
            }
        }).build();
        AdHelper.loadAd(AdManager.adLoader);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Each back press adds to the same counter the home button compares with
        // AdManager.clickLimit, so leaving by back also brings the next interstitial closer.
        AdManager.clickCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_share);
        // Reset on each creation, so the first onResume takes the load-or-show branch rather than
        // the redraw branch.
        isNativeAdShown = false;

        nativeAdContainer = this.findViewById(R.id.native_big);
        adsContainer = this.findViewById(R.id.ads);

        previewImage = this.findViewById(R.id.preview1);
        shareImage = this.findViewById(R.id.imgShare);
        backButton = this.findViewById(R.id.imgback_share);
        homeButton = this.findViewById(R.id.home_button);
        myMomentButton = this.findViewById(R.id.btnMyMoment);
        facebookButton = this.findViewById(R.id.btnFacebook);
        whatsAppButton = this.findViewById(R.id.btnWhatsApp);
        instagramButton = this.findViewById(R.id.btnInstagram);
        shareButton = this.findViewById(R.id.btnShare);
        deleteButton = this.findViewById(R.id.delete);
        imagePathView = this.findViewById(R.id.image_path);
        TextView path = this.findViewById(R.id.path);
        // A TextView must be selected for a marquee ellipsize from the layout to scroll, so the
        // long path can move across the view.
        imagePathView.setSelected(true);
        try {
            imagePathView.setText(CropState.filePath);

        } catch (Exception ignored) {
        }
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Full-screen dialog with a transparent window that shows the saved file at full
                // size. It closes with the close view or with back. Without a saved path the tap
                // does nothing, as on the share buttons.
                if (CropState.filePath == null) {
                    return;
                }
                final Dialog dialog = new Dialog(Share_activity.this, R.style.full_screen_dialog);
                dialog.setContentView(R.layout.dialog_creation_image_show);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.setCancelable(true);
                sharedFile = new File(CropState.filePath);
                ImageView imageView = dialog.findViewById(R.id.creation_image_show);
                Glide.with(Share_activity.this).load(sharedFile).into(imageView);
                dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });
        // Every tap counts toward the interstitial limit. Without a network the tap only shows a
        // toast and the user stays here. With a network, the app goes to StartPage directly or
        // after the ad closes.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.clickCount++;
                if (AdManager.isNetworkAvailable(Share_activity.this)) {
                    // The ad is due only once the count passes the limit. For example, with
                    // clickLimit 2 the count must reach 3 first.
                    if (AdManager.clickCount > AdManager.clickLimit) {

                        // When the app process is not at least STARTED, show() is skipped.
                        // Navigation to StartPage then happens only through the callbacks below.
                        if (AdManager.interstitialAd != null) {
                            // only show the interstitial while the app is at least started
                            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                                    .compareTo(Lifecycle.State.STARTED) >= 0) {
                                AdManager.adShowing = true;
                                AdManager.interstitialAd.show(Share_activity.this);
                            }

                            // StartPage is opened from these callbacks, so the user leaves only
                            // after the ad is dismissed or fails to show. A new interstitial
                            // starts loading in both cases.
                            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AdManager.interstitialAd = null;
                                    AdManager.loadInterstitial(Share_activity.this);
                                    // Only a dismissed ad resets the count, so the next ad again
                                    // waits until the count passes the limit. A failed show keeps
                                    // the count, so the next home tap tries again.
                                    AdManager.clickCount = 0;
                                    AdManager.adShowing = false;
                                    Intent intent = new Intent(Share_activity.this, StartPage.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    AdManager.interstitialAd = null;
                                    AdManager.loadInterstitial(Share_activity.this);
                                    AdManager.adShowing = false;
                                    Intent intent = new Intent(Share_activity.this, StartPage.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();

                                }
                            });
                        } else {
                            // No interstitial is ready: one starts loading and the user goes home
                            // at once. The count is kept, so the next tap past the limit tries
                            // again.
                            AdManager.loadInterstitial(Share_activity.this);
                            AdManager.adShowing = false;
                            Intent intent = new Intent(Share_activity.this, StartPage.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(Share_activity.this, StartPage.class);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(Share_activity.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The rating dialog opens on every creation of this screen until "RateAllow" in the
        // "RatingApps" preferences is stored as true.
        SharedPreferences sharedPreferences = getSharedPreferences("RatingApps", MODE_PRIVATE);
        sharedPreferences.edit();
        if (!sharedPreferences.getBoolean("RateAllow", false)) {
            new RatingDialog(this).show();
        }
        try {
            // decodeFile yields null when the path is missing or unreadable, and
            // setImageBitmap(null) then leaves the preview empty rather than failing.
            BitmapFactory.Options options = new BitmapFactory.Options();
            decodedBitmap = BitmapFactory.decodeFile(CropState.filePath, options);
            shareImage.setImageBitmap(decodedBitmap);
        } catch (Exception ignored) {
        }
        try {
            imageUri = Uri.parse(CropState.filePath);
        } catch (Exception ignored) {
        }
        myMomentButton.setOnClickListener(new OpenCreationListener());
        // The file is shared through a FileProvider content URI whose authority is the package
        // name. getUriForFile throws unless a provider with that authority exists, and this
        // handler's catch only logs it. setPackage pins the intent to the one target app, and the
        // text extra carries the app name and package name.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                boolean facebookAppFound = isPackageInstalled(Share_activity.this, "com.facebook.katana");
                try {
                    if (facebookAppFound) {
                        if (CropState.filePath != null) {
                            Intent share = new Intent("android.intent.action.SEND");
                            share.setType("image/*");
                            share.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Created By : " + getPackageName());
                            share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(Share_activity.this, getPackageName(), new File(CropState.filePath)));
                            share.setPackage("com.facebook.katana");
                            Share_activity.this.startActivity(share);
                            return;
                        }
                        return;
                    }
                    // Reached only when the target app is not installed. An installed app with a
                    // null path returns silently above.
                    Toast.makeText(Share_activity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("", "" + e.getMessage());
                }
            }
        });
        // Same flow as the button above with a different target package. There is no catch here,
        // so a failure from getUriForFile or startActivity is not handled.
        whatsAppButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isPackageInstalled(Share_activity.this, "com.whatsapp")) {
                    if (CropState.filePath != null) {
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("image/*");
                        sendIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Created By : " + getPackageName());
                        sendIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(Share_activity.this, getPackageName(), new File(CropState.filePath)));
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                        return;
                    }
                    return;
                }
                Toast.makeText(Share_activity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
            }
        });
        // Same flow again for another fixed package. Only the toast length differs from the other
        // two buttons.
        instagramButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isPackageInstalled(Share_activity.this, "com.instagram.android")) {
                    if (CropState.filePath != null) {
                        Intent share = new Intent("android.intent.action.SEND");
                        share.setType("image/*");
                        share.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Created By : " + getPackageName());
                        share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(Share_activity.this, getPackageName(), new File(CropState.filePath)));
                        share.setPackage("com.instagram.android");
                        startActivity(share);
                        return;
                    }
                    return;
                }
                Toast.makeText(Share_activity.this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
            }
        });
        // Re-encodes the saved file into a new MediaStore image row and shares that row's content
        // URI through a system chooser. A null path or a decode IOException ends the tap with
        // nothing shared. Each successful tap adds another JPEG entry titled "title".
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareUri = CropState.filePath == null ? null : Uri.fromFile(new File(CropState.filePath));
                if (shareUri != null) {
                    try {
                        shareBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), shareUri);

                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    final Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "title");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // insert can return null. openOutputStream then throws into the catch below,
                    // so nothing is shared. Quality 100 is the highest JPEG setting, and any
                    // transparency in the source is lost in the JPEG output.
                    try (OutputStream outstream = getContentResolver().openOutputStream(uri)) {
                        shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                        System.out.println();
                    } catch (Exception e) {
                        System.err.println(e.toString());
                        // The row holds no picture, so it is removed and nothing is shared.
                        if (uri != null) {
                            getContentResolver().delete(uri, null, null);
                        }
                        return;
                    }

                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(share, "Share Image"));
                }

            }
        });
        // Only asks for confirmation. Removing the file and whatever follows belong to
        // ConfirmDeleteListener, and the No path belongs to CancelDeleteListener.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Objects.requireNonNull(Share_activity.this);
                new AlertDialog.Builder(Share_activity.this)
                        .setIcon(R.drawable.alert)
                        .setTitle("Are you sure you want to delete")
                        .setMessage("Image will be deleted from device")
                        .setPositiveButton("Yes", new ConfirmDeleteListener(Share_activity.this))
                        .setNegativeButton("No", new CancelDeleteListener(Share_activity.this))
                        .show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // An empty medium-rectangle id selects the native ad path. Any other value shows a
        // medium-rectangle banner instead.
        if (AdManager.mediumRectId.equals("")) {
            RelativeLayout container = nativeAdContainer;
            if (!isNativeAdShown) {
                if (AdManager.nativeAd == null) {
                    // No cached ad yet: NativeAdLoadedListener gets the container and places the
                    // ad into it once loaded. NativeAdListener handles the load events.
                    AdManager.adLoader = new AdLoader.Builder(this, AdManager.nativeId).forNativeAd(new NativeAdLoadedListener(this, container)).withAdListener(new NativeAdListener(this)).build();
                    AdHelper.loadAd(AdManager.adLoader);
                } else {
                    Log.e("aaaaa", "forNativeAd:show ");
                    // A cached ad is drawn into a fresh native_big layout that replaces the
                    // container's children. loadNativeAd then clears the cache and fetches a
                    // replacement. The flag stops later resumes from repeating this load.
                    View adLayout = LayoutInflater.from(this).inflate(R.layout.native_big, null);
                    NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                    populateNativeAdView(AdManager.nativeAd, adView);
                    container.removeAllViews();
                    container.addView(adLayout);
                    loadNativeAd();
                    isNativeAdShown = true;
                }
            } else if (AdManager.nativeAd != null) {
                Log.e("aaaaa", "adshowoldset:show ");
                View adLayout = LayoutInflater.from(this).inflate(R.layout.native_big, null);
                NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                populateNativeAdView(AdManager.nativeAd, adView);
                container.removeAllViews();
                container.addView(adLayout);
            }
        } else {
            RelativeLayout container = (RelativeLayout) findViewById(R.id.mediumractad);
            // First banner of the process: it is created with the medium-rectangle id, added here
            // and loaded. BannerAdListener receives its events.
            if (!AdManager.bannerLoaded) {
                AdManager.bannerAdView = new AdView(this);
                AdRequest bannerAdRequest = AdHelper.buildAdRequest(AdManager.bannerAdView, AdManager.mediumRectId);
                AdManager.bannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                container.addView(AdManager.bannerAdView);
                AdManager.bannerAdView.loadAd(bannerAdRequest);
                AdManager.bannerAdView.setAdListener(new BannerAdListener(this));
            } else if (AdManager.bannerAdView != null) {
                // A View can have only one parent. Because the banner is shared across screens, it
                // is detached from its previous container first, since addView would otherwise
                // throw IllegalStateException.
                if (AdManager.bannerAdView.getParent() != null) {
                    ((ViewGroup) AdManager.bannerAdView.getParent()).removeView(AdManager.bannerAdView);
                }
                container.addView(AdManager.bannerAdView);
            }
        }
    }


    /**
     * Registers each asset view in the native_big layout by id, then copies the ad's headline,
     * body, call to action and icon into them. requireNonNull throws if the layout lacks the
     * headline, body or call-to-action view, or if the ad has no media content while a media view
     * exists.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        adView.setBodyView(adView.findViewById(R.id.ad_body));


        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());


        ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.getBody());


        ((TextView) Objects.requireNonNull(adView.getCallToActionView())).setText(nativeAd.getCallToAction());


        // An ad without an icon hides the icon view, which takes no space. Otherwise the icon is
        // shown, since a reused layout may have hidden it.
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Attaching the ad comes last so the SDK sees the asset views registered above when it
        // binds the ad to this view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Opens Creation_Activity and finishes this screen, so back from the creation list does not
     * return here.
     */
    public class OpenCreationListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Objects.requireNonNull(Share_activity.this);
            startActivity(new Intent(Share_activity.this, Creation_Activity.class));
            finish();
        }
    }
}

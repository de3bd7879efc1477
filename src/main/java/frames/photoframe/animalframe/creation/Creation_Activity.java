/*
 * Lists the images saved in the app's folder under Downloads, newest first and grouped by calendar
 * day, and shows a native ad banner. onCreate scans the folder into CropState.mediaItems and sorts
 * it. It then builds a list of day labels and a map from label to items, and publishes both, with
 * this activity, in CreationState. Ads go through the shared AdManager slots. onResume draws a
 * cached ad if one exists and then calls loadAd to request the next one; otherwise it loads an ad
 * straight into the banner.
 */
package frames.photoframe.animalframe.creation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import frames.photoframe.animalframe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.AdHelper;
import unnamed.ImageItem;
import unnamed.CreationState;
import unnamed.MediaItem;
import unnamed.ListCallback;
import unnamed.CreationAdapter;
import unnamed.CropState;
import unnamed.AdManager;
import unnamed.NativeAdLoadedListener;
import unnamed.NativeAdCallbacks;
import unnamed.NativeAdListener;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class Creation_Activity extends BaseActivity implements ListCallback {
    /**
     * Static so other code can reach the list's adapter; onDestroy clears it only while
     * CreationState.activity still points at this screen.
     */
    public static CreationAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RelativeLayout nativeBannerLayout;
    public RecyclerView recyclerView;
    /**
     * Reset to false in onCreate; onResume uses it to choose between loading or drawing a fresh ad
     * and redrawing the cached one.
     */
    public boolean adShown = false;
    public Button installButton;

    /**
     * Requests the next native ad. AdManager.nativeAd is cleared first, so it stays null until
     * NativeAdCallbacks receives the new ad; the listener below only logs events. The built loader
     * is kept in AdManager.adLoader before the request is handed to AdHelper.
     */
    public void loadAd() {
        AdManager.nativeAd = null;
        AdLoader adLoader = new AdLoader.Builder(this, AdManager.nativeBannerId).forNativeAd(NativeAdCallbacks.INSTANCE).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("aaaaa", "onAdClicked:new ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("aaaaa", new StringBuilder("onAdFailedToLoad:new ").append(loadAdError.getMessage()).toString());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e("aaaaa", "onAdImpression:new ");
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
        }).build();
        AdManager.adLoader = adLoader;
        AdHelper.loadAd(adLoader);
    }

    @Override
    public void onBackPressed() {
        // Counts the press in the shared AdManager counter, then closes the screen with finish()
        // instead of the default back handling.
        AdManager.backPressCount++;
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.creation_layout);
        ArrayList<MediaItem> previousItems = CropState.mediaItems;
        // The shared list is replaced rather than appended to, so each visit shows only what the
        // folder holds now.
        CropState.mediaItems = new ArrayList<>();
        // listFiles() returns null when the folder does not exist. The length check then throws a
        // NullPointerException that the catch below swallows, which leaves the list empty and
        // shows the empty view.
        File[] listFiles = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Wild Animal Photo Frames").listFiles();
        try {
            if (listFiles.length > 0) {
                for (int i = 0; i < listFiles.length; i++) {
                    if (listFiles[i].isFile()) {
                        System.out.println("File " + listFiles[i].getName());
                        // The extension test is a substring match, so a name such as photo.jpg.bak
                        // is also taken; subfolders are only logged and never scanned.
                        if (listFiles[i].getName().contains(".jpg") || listFiles[i].getName().contains(".png") || listFiles[i].getName().contains(".jpeg")) {
                            // The file's last-modified time becomes the item's date, which drives
                            // both the sort and the day grouping.
                            CropState.mediaItems.add(new ImageItem(listFiles[i].lastModified(), listFiles[i].getName(), listFiles[i].getPath()));
                        }
                    } else if (listFiles[i].isDirectory()) {
                        System.out.println("Directory " + listFiles[i].getName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (CropState.mediaItems.size() == 0) {
            findViewById(R.id.empty).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.empty).setVisibility(View.GONE);
        }

        adShown = false;
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_vertical_timeline);
        this.installButton = (Button) findViewById(R.id.txt_install);
        this.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                try {
                    // getLaunchIntentForPackage returns null when that package is not installed;
                    // the click then opens its store page instead.
                    intent = Creation_Activity.this.getPackageManager().getLaunchIntentForPackage("com.magiceffects.glitchvideoeditor");
                } catch (ActivityNotFoundException unused) {
                }
                if (intent == null) {
                    Creation_Activity.this.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.magiceffects.glitchvideoeditor")));
                    return;
                }
                Creation_Activity.this.startActivity(intent);
            }
        });
        // The adapter is created before any data is grouped. The second notifyDataSetChanged below
        // refreshes it once CreationState holds the result.
        adapter = new CreationAdapter(this, null);
        this.layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // onDestroy compares against this reference before it clears the static fields.
        CreationState.activity = this;
        ArrayList<MediaItem> currentGroup = null;
        // Newest first: listFiles() gives no order, so the list is sorted by date, which also
        // keeps the items of one day together for the grouping below.
        Collections.sort(CropState.mediaItems, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem a, MediaItem b) {
                return Long.compare(b.getDateMillis(), a.getDateMillis());
            }
        });
        ArrayList<MediaItem> items = CropState.mediaItems;
        ArrayList dates = new ArrayList();
        HashMap itemsByDate = new HashMap();
        // Group the items by their "dd MMM, yyyy" date label
        for (int i = 0; i < items.size(); i++) {
            MediaItem mediaItem = items.get(i);
            long dateMillis = mediaItem.getDateMillis();
            Date date = new Date(dateMillis);
            StringBuilder dateBuilder = new StringBuilder();
            dateBuilder.append((String) DateFormat.format("dd", date));
            dateBuilder.append(" ");
            dateBuilder.append((String) DateFormat.format("MMM", date));
            dateBuilder.append(", ");
            dateBuilder.append((String) DateFormat.format("yyyy", date));
            String dateLabel = dateBuilder.toString();
            // Because the list is sorted, equal labels are adjacent, so a known label always
            // belongs to currentGroup, which is non-null here. A group is stored when the next
            // label starts or at the last item. For labels A, A, B: A's group holds indexes 0 and
            // 1 and is stored when B arrives at index 2. B's group holds index 2 and is stored
            // because 2 is the last index.
            if (dates.contains(dateLabel)) {
                currentGroup.add(mediaItem);
                if (i == items.size() - 1) {
                    ArrayList existingGroup = (ArrayList) itemsByDate.get(dateLabel);
                    // With adjacent labels the map has no entry for this label yet, so
                    // currentGroup is stored; the merge branch keeps earlier items if an entry
                    // exists.
                    if (existingGroup == null || existingGroup.size() <= 0) {
                        itemsByDate.put(dateLabel, currentGroup);
                    } else {
                        existingGroup.addAll(currentGroup);
                        itemsByDate.put(dateLabel, existingGroup);
                    }
                }
            } else {
                if (currentGroup != null) {
                    // Stores the finished group under the most recently added label, which is the
                    // label that group was built for.
                    itemsByDate.put(dates.get(dates.size() - 1), currentGroup);
                }
                ArrayList newGroup = new ArrayList();
                currentGroup = newGroup;
                newGroup.clear();
                dates.add(dateLabel);
                currentGroup.add(mediaItem);
                if (i == items.size() - 1) {
                    itemsByDate.put(dateLabel, currentGroup);
                }
            }
        }
        // The label list keeps newest-first order, and the map gives each label's items in the
        // same order.
        CreationState.itemsByDate = itemsByDate;
        CreationState.dates = dates;
        adapter.notifyDataSetChanged();
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("animal", "destroy");
        // The static fields would keep this screen alive. A newer list may already hold them, so
        // they are cleared only while they are still this screen's.
        if (CreationState.activity == this) {
            CreationState.activity = null;
            adapter = null;
        }
    }

    /**
     * Set by onPause and consumed by the next onResume. The ad code therefore runs on the first
     * resume, and each later resume that follows a pause only resets the flag.
     */
    public boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!paused) {
            final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.native_banner);
            this.nativeBannerLayout = relativeLayout;
            // adShown starts false in onCreate, so the first resume takes this branch.
            if (!this.adShown) {
                if (AdManager.nativeAd == null) {
                    // There is no cached ad, so NativeAdLoadedListener is given this banner layout
                    // and draws the ad there when it arrives.
                    AdLoader adLoader = new AdLoader.Builder(this, AdManager.nativeBannerId).forNativeAd(new NativeAdLoadedListener(this, relativeLayout)).withAdListener(new NativeAdListener(this)).build();
                    AdManager.adLoader = adLoader;
                    AdHelper.loadAd(adLoader);
                } else {
                    Log.e("aaaaa", "forNativeAd:show ");
                    View adLayout = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
                    NativeAdView nativeAdView = (NativeAdView) adLayout.findViewById(R.id.ad_view_banner);
                    // The cached ad is drawn before loadAd() runs, because loadAd nulls
                    // AdManager.nativeAd to make room for the next request.
                    populateAdView(AdManager.nativeAd, nativeAdView);
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adLayout);
                    loadAd();
                    // Marks the banner as filled, so a later pass through this method redraws the
                    // cached ad instead of requesting another.
                    this.adShown = true;
                }
            } else {
                // Redraws AdManager.nativeAd into a newly inflated banner and replaces whatever
                // the layout held.
                Log.e("aaaaa", "adshowoldset:show ");
                View adLayout = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView = (NativeAdView) adLayout.findViewById(R.id.ad_view_banner);
                populateAdView(AdManager.nativeAd, nativeAdView);
                relativeLayout.removeAllViews();
                relativeLayout.addView(adLayout);
            }
        }else{
            paused =false;
        }
    }

    /**
     * Registers the media, headline, body and call-to-action views with the NativeAdView and fills
     * each one from the ad's matching asset.
     */
    public void populateAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        // getMediaView is checked after setMediaView, so media content is set only when the layout
        // has an ad_media view.
        if (nativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        TextView headlineView = (TextView) nativeAdView.findViewById(R.id.ad_headline);
        TextView bodyView = (TextView) nativeAdView.findViewById(R.id.ad_body);
        Button button = (Button) nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(button);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // setNativeAd comes last, after every asset view is registered, as the Google Mobile Ads
        // SDK expects, so it can track clicks and impressions on those views.
        nativeAdView.setNativeAd(nativeAd);
    }
}

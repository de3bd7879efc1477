/*
 * Backs a RecyclerView list that mixes native ads and category entries. getItemViewType maps
 * NativeAd items to type 1 and everything else, cast to Wallpaper, to type 2; onCreateViewHolder
 * and onBindViewHolder use that type to choose the layout and binding. Tapping a category advances
 * the shared AdManager click counter. Past clickLimit, a loaded interstitial may be shown first,
 * and SubCategoriesActivity then opens from its dismissal or failure callback; otherwise it opens
 * at once. Every navigating path stores the wallpaper id in selectedId and passes it as the "id"
 * extra, while offline taps only show a toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import frames.photoframe.animalframe.NewData.SubCategoriesActivity;
import frames.photoframe.animalframe.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Written just before each navigation. Being static, it is shared by all adapter instances and
     * outlives them.
     */
    public static String selectedId;
    /**
     * The constructor replaces this with the caller's list, stored without copying, so changes to
     * that list are what the adapter shows.
     */
    public List<Object> items = new ArrayList();
    public final BaseActivity activity;

    /**
     * Holds a category row's thumbnail, title and clickable card. Each is null if its id is absent
     * from the inflated layout.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;
        public TextView titleText;
        public LinearLayout cardLayout;

        public CategoryViewHolder(View view) {
            super(view);
            this.thumbImage = (ImageView) view.findViewById(R.id.img_thumb);
            this.titleText = (TextView) view.findViewById(R.id.txt_categories);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_layout);
            this.cardLayout = (LinearLayout) view.findViewById(R.id.card);
        }
    }

    /**
     * Holds the NativeAdView root of the google_native layout; the asset views are looked up
     * inside it during binding.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public NativeAdViewHolder(View view) {
            super(view);
            this.adView = (NativeAdView) view.findViewById(R.id.ad_view);
        }
    }

    // View type 1 is a native ad, 2 a category entry.
    public int getItemViewType(int i) {
        if (this.items.get(i) instanceof NativeAd) {
            return 1;
        }
        // A null item fails here through requireNonNull, and an item of any other class fails
        // through the cast.
        Objects.requireNonNull((Wallpaper) this.items.get(i));
        return 2;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) != 1) {
            // Any exception while binding a category row is caught and ignored; the ad branch has
            // no such guard.
            try {
                final Wallpaper wallpaper = (Wallpaper) this.items.get(i);
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                categoryViewHolder.titleText.setText(wallpaper.name);
                // Glide loads the thumbnail URL asynchronously into the row's image, with the
                // request tied to the activity's lifecycle.
                Glide.with(this.activity).load(wallpaper.thumbUrl).into(categoryViewHolder.thumbImage);
                // Each bind sets a new listener, replacing the one from the row's previous item
                // and capturing this row's wallpaper.
                categoryViewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The counter grows on every tap, whether online or not.
                        AdManager.clickCount++;
                        if (AdManager.isNetworkAvailable(CategoriesAdapter.this.activity)) {
                            // The ad is tried only once the counter passes the interval. For
                            // example, with clickLimit 3, the fourth click since the last reset is
                            // the first to try.
                            if (AdManager.clickCount > AdManager.clickLimit) {
                                if (AdManager.interstitialAd != null) {
                                    // ProcessLifecycleOwner reports the whole app's state. The ad
                                    // is therefore shown while any activity of the app is at least
                                    // started, not necessarily this one.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                        AdManager.adShowing = true;
                                        AdManager.interstitialAd.show(CategoriesAdapter.this.activity);
                                    }
                                    // The callback is attached after show() and decides the
                                    // navigation. Dismissal resets the counter, while failure
                                    // leaves it past the limit, so the next tap tries again.
                                    AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            // The used ad is dropped and a new one requested
                                            // before navigating.
                                            AdManager.interstitialAd = null;
                                            AdManager.loadInterstitial(CategoriesAdapter.this.activity);
                                            AdManager.clickCount = 0;
                                            AdManager.adShowing = false;
                                            // runOnUiThread keeps the activity start on the main
                                            // thread, whichever thread delivers the callback.
                                            CategoriesAdapter.this.activity.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    CategoriesAdapter.selectedId = wallpaper.id;
                                                    Intent intent = new Intent(CategoriesAdapter.this.activity, SubCategoriesActivity.class);
                                                    // CLEAR_TOP with SINGLE_TOP reuses an existing
                                                    // SubCategoriesActivity in the task and closes the
                                                    // activities above it, instead of stacking a new
                                                    // one.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                    intent.putExtra("id", wallpaper.id);
                                                    System.out.println(new StringBuilder("idd=====").append(wallpaper.id).toString());
                                                    CategoriesAdapter.this.activity.startActivity(intent);
                                                }
                                            });
                                        }

                                        // Failure also clears adShowing and requests a fresh ad,
                                        // so a later attempt does not reuse the failed one.
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            AdManager.interstitialAd = null;
                                            AdManager.loadInterstitial(CategoriesAdapter.this.activity);
                                            AdManager.adShowing = false;
                                            CategoriesAdapter.this.activity.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    CategoriesAdapter.selectedId = wallpaper.id;
                                                    Intent intent = new Intent(CategoriesAdapter.this.activity, SubCategoriesActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                    intent.putExtra("id", wallpaper.id);
                                                    System.out.println(new StringBuilder("idd=====").append(wallpaper.id).toString());
                                                    CategoriesAdapter.this.activity.startActivity(intent);
                                                }
                                            });
                                        }

                                        public void onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent();
                                        }
                                    });
                                    // Returns without navigating; navigation happens only from the
                                    // callback.
                                    return;
                                }
                                // No ad is loaded yet, so one is requested and navigation happens
                                // at once. The counter is left unchanged, so later taps keep
                                // trying.
                                AdManager.loadInterstitial(CategoriesAdapter.this.activity);
                                AdManager.adShowing = false;
                                CategoriesAdapter.this.activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        CategoriesAdapter.selectedId = wallpaper.id;
                                        Intent intent = new Intent(CategoriesAdapter.this.activity, SubCategoriesActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtra("id", wallpaper.id);
                                        System.out.println(new StringBuilder("idd=====").append(wallpaper.id).toString());
                                        CategoriesAdapter.this.activity.startActivity(intent);
                                    }
                                });
                                return;
                            }
                            // Under the limit, navigation is immediate.
                            CategoriesAdapter.this.activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    CategoriesAdapter.selectedId = wallpaper.id;
                                    Intent intent = new Intent(CategoriesAdapter.this.activity, SubCategoriesActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("id", wallpaper.id);
                                    System.out.println(new StringBuilder("idd=====").append(wallpaper.id).toString());
                                    CategoriesAdapter.this.activity.startActivity(intent);
                                }
                            });
                            return;
                        }
                        // Offline taps are still counted above, but they navigate nowhere.
                        Toast.makeText(CategoriesAdapter.this.activity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
            }
        } else {
            // Each asset view is registered with the NativeAdView and filled; setNativeAd runs
            // last so the registered views are used.
            NativeAd nativeAd = (NativeAd) this.items.get(i);
            NativeAdView adView = ((NativeAdViewHolder) holder).adView;
            MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            // Media content is set only when the layout contains ad_media.
            if (adView.getMediaView() != null) {
                mediaView.setMediaContent(nativeAd.getMediaContent());
            }
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // A missing icon collapses with GONE, while a missing price or store uses INVISIBLE
            // and keeps its space.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            adView.setNativeAd(nativeAd);
        }
    }

    public CategoriesAdapter(BaseActivity baseActivity, List<Object> list) {
        // The activity is kept for Glide, the ad calls and navigation.
        this.activity = baseActivity;
        this.items = list;
        LayoutInflater layoutInflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than 1 gets the category layout. Both layouts are inflated without
        // attaching, because RecyclerView attaches them itself.
        if (viewType != 1) {
            return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.categories1, viewGroup, false));
        }
        return new NativeAdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.google_native, viewGroup, false));
    }

    public int getItemCount() {
        // Ads and categories are counted alike, matching their positions in items.
        return this.items.size();
    }
}

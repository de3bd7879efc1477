package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import frames.photoframe.animalframe.New_College.Activity.GalleryActivity;

public class BannerAdListener extends AdListener
{

    public BannerAdListener(GalleryActivity galleryActivity) {

    }

    @Override
    public void onAdClicked()
    {
    }
    @Override
    public void onAdClosed() {
    }
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("aa", "banner onAdLoaded Fail: ");
        // Cleared on failure so the flag reflects the latest load result.
        AdManager.bannerLoaded=false;
    }
    @Override
    public void onAdLoaded() {
        Log.e("aa", "banner onAdLoaded: ");
        // Set once a banner has loaded successfully.
        AdManager.bannerLoaded=true;
    }
    @Override
    public void onAdOpened() {
        super.onAdOpened();

    }
}

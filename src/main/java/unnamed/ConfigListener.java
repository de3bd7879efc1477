package unnamed;

import android.content.Context;

import com.android.volley.Response;

import frames.photoframe.animalframe.Splesh.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the splash screen's config answer. With ads_status "on" it takes the splash ad ids and
 * lets the splash load its ad; otherwise, or on an answer it cannot read, the start page opens.
 */
public class ConfigListener implements Response.Listener<String> {

    public final Context context;
    public final SplashActivity activity;

    public ConfigListener(Context context, SplashActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("ads_status").equals("on")) {
                JSONObject root = jsonObject.getJSONObject("data");
                AdManager.interstitialSplashId = root.optString("google_interstitial_splash");
                AdManager.appOpenSplashId = root.optString("google_app_open_splash");
                activity.loadAd();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdManager.adShowing = false;
        SplashActivity.openStartPage(activity);
    }
}

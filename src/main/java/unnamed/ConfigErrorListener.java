package unnamed;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import frames.photoframe.animalframe.NewData.SubCategoriesActivity;
import frames.photoframe.animalframe.Splesh.SplashActivity;

/**
 * A config request that failed. The splash goes on to the start page without its ad; the frames
 * screen stops its loading view.
 */
public class ConfigErrorListener implements Response.ErrorListener {

    public final Activity activity;

    public ConfigErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (activity instanceof SplashActivity) {
            AdManager.adShowing = false;
            SplashActivity.openStartPage((SplashActivity) activity);
        } else {
            ((SubCategoriesActivity) activity).clear_view.setVisibility(View.GONE);
        }
    }
}

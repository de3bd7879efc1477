package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import frames.photoframe.animalframe.More.PlayStoreActivity;

/**
 * The promoted-app list could not be fetched: the screen stays empty and the error is logged.
 */
public class PromoErrorListener implements Response.ErrorListener {
    public final PlayStoreActivity activity;

    public PromoErrorListener(PlayStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("promo", "promo list failed: " + error);
    }
}

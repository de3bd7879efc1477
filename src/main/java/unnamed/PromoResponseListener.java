/*
 * Parses the promoted-app JSON into PromoItem objects and adds them to the shared
 * AdManager.promoItems list, then has the screen build its views. A parse error is logged, and the
 * views are then not built.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;

import frames.photoframe.animalframe.More.PlayStoreActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the promoted-app list answer ({"data":[{title, description, image, link}, ...]}) into
 * AdManager.promoItems and then builds the promo screen from it.
 */
public class PromoResponseListener implements Response.Listener<String> {
    public final Context context;
    public final PlayStoreActivity activity;

    public PromoResponseListener(Context context, PlayStoreActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // If the "data" array is missing, a JSONException is thrown before any item is added.
            JSONArray data = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                PromoItem item = new PromoItem();
                // All four keys are required; a missing key throws and ends the loop, and items
                // added before that stay in the list.
                item.title = object.getString("title");
                item.description = object.getString("description");
                item.imageUrl = object.getString("image");
                item.link = object.getString("link");
                // Items are appended to whatever the list already holds.
                AdManager.promoItems.add(item);
            }
            // Runs only after every item has parsed.
            activity.setupViews();
        } catch (JSONException e) {
            Log.e("promo", "bad promo list: " + e.getMessage());
        }
    }
}

/*
 * Turns each entry of the answer's data array into a Wallpaper appended to the activity's items
 * list. It then hides the loading view and sets a new CategoriesAdapter over that list.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import frames.photoframe.animalframe.NewData.CategoriesActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the category list from the server's answer ({"data":[{"id","name","image"}, ...]}) and
 * hides the loading view.
 */
public class CategoriesResponseListener implements Response.Listener<String> {

    public final CategoriesActivity activity;

    public CategoriesResponseListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // On a JSON error, parsing stops and any entries already added stay. The loading view is
        // still hidden and the adapter still set, possibly over an empty list.
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                Wallpaper wallpaper = new Wallpaper();
                wallpaper.id = object.getString("id");
                wallpaper.name = object.getString("name");
                wallpaper.thumbUrl = object.getString("image");
                // Entries are appended and the list is never cleared here, so a second answer adds
                // to the earlier items.
                activity.items.add(wallpaper);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.animLayout.setVisibility(View.GONE);
        activity.adapter = new CategoriesAdapter(activity, activity.items);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}

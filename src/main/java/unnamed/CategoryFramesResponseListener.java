/*
 * Builds a Wallpaper from each data entry through Wallpaper.frame and appends it to the activity's
 * wallpapers. It then hides the loading view and installs a fresh ItemAdapter.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import frames.photoframe.animalframe.NewData.SubCategoriesActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the frame grid from the server's answer ({"data":[{"id","name","url","thumb"}, ...]}) and
 * hides the loading view.
 */
public class CategoryFramesResponseListener implements Response.Listener<String> {

    public final SubCategoriesActivity activity;

    public CategoryFramesResponseListener(SubCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // A JSON error, from a bad answer or a bad entry, stops parsing and keeps the entries
        // already added. The view is still cleared and the adapter still set.
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                activity.wallpapers.add(Wallpaper.frame(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.clear_view.setVisibility(View.GONE);
        // The adapter is an inner-class instance bound to this activity, but it is stored in a
        // static field of SubCategoriesActivity.
        SubCategoriesActivity.adapter = activity.new ItemAdapter(activity, activity.wallpapers);
        activity.recyclerView.setAdapter(SubCategoriesActivity.adapter);
    }
}

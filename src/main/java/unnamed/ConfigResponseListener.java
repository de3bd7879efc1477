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
public class ConfigResponseListener implements Response.Listener<String> {

    public final SubCategoriesActivity activity;

    public ConfigResponseListener(SubCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                Wallpaper wallpaper = new Wallpaper();
                wallpaper.id = object.getString("id");
                wallpaper.name = object.getString("name");
                wallpaper.downloadUrl = object.getString("url");
                wallpaper.thumbUrl = object.getString("thumb");
                activity.wallpapers.add(wallpaper);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.clear_view.setVisibility(View.GONE);
        SubCategoriesActivity.adapter = activity.new ItemAdapter(activity, activity.wallpapers);
        activity.recyclerView.setAdapter(SubCategoriesActivity.adapter);
    }
}

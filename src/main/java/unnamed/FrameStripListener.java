/*
 * Parses the frame strip's JSON answer and appends each entry of its data array to CropState's
 * shared frame list as a Wallpaper. It then sets a new WallpaperAdapter over that list on the
 * activity's strip.
 */
package unnamed;

import com.android.volley.Response;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the frame strip from the server's answer ({"data":[{"id","name","thumb","url"}, ...]}).
 */
public class FrameStripListener implements Response.Listener<String> {

    public final EditActivity_1 activity;

    public FrameStripListener(EditActivity_1 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                // Entries are appended, so a later answer adds to whatever the list already holds.
                CropState.frameList.add(Wallpaper.frame(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // On malformed JSON, the entries read before the error stay in the list, and the
            // adapter below is still set.
            e.printStackTrace();
        }
        // The adapter is kept in a static field of EditActivity_1, so all instances share it.
        EditActivity_1.frameAdapter = new WallpaperAdapter(activity, CropState.frameList);
        activity.recyclerView.setAdapter(EditActivity_1.frameAdapter);
    }
}

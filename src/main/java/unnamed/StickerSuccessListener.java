/*
 * Parses the server's sticker answer into StickerInfo entries, appends them to a shared static
 * list, then sets a LoveAdapter over that list on the activity's love grid. Subclasses reuse
 * readStickers with their own list.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Fills the love grid from the server's answer ({"data":[{"name","path"}, ...]}) and hides the
 * loading view.
 */
public class StickerSuccessListener implements Response.Listener<String> {

    public final Frame_insta_activity activity;

    public StickerSuccessListener(Frame_insta_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        readStickers(response, AdManager.defaultStickers);
        // Built only after readStickers has filled the list, so the grid starts with every parsed
        // entry.
        activity.loveAdapter = new LoveAdapter(activity, AdManager.defaultStickers);
        activity.loveRecycler.setAdapter(activity.loveAdapter);
    }

    public void readStickers(String response, List<StickerInfo> stickers) {
        try {
            // A missing data key or a malformed answer throws before any entry is added. An entry
            // that fails midway keeps the entries added before it.
            JSONArray data = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                StickerInfo sticker = new StickerInfo();
                // Only path is read. A missing path throws and ends the loop there.
                sticker.path = object.getString("path");
                stickers.add(sticker);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the loading view is hidden even when the answer could not be parsed.
        activity.animLayout.setVisibility(View.GONE);
    }
}

package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the stickers of one category; this one is the love category, which the picker
 * shows first.
 */
public class StickerRequest extends StringRequest {

    public String category = "love";

    public StickerRequest(Frame_insta_activity activity, int method, String url,
                          Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("category", category);
        return params;
    }
}

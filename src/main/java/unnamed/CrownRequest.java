package unnamed;

import com.android.volley.Response;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

/**
 * Asks the server for the stickers of the crown category.
 */
public class CrownRequest extends StickerRequest {

    public CrownRequest(Frame_insta_activity activity, int method, String url,
                   Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(activity, method, url, listener, errorListener);
        category = "crown";
    }
}

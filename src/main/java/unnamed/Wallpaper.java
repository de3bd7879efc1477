package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of a server list: a frame category (name and thumbnail) or a frame (thumbnail and the
 * frame file to download).
 */
public class Wallpaper {
    public String id;
    public String name;
    public String thumbUrl;
    public String downloadUrl;

    /** A frame of the server's answer: {"id","name","url","thumb"}. */
    public static Wallpaper frame(JSONObject object) throws JSONException {
        Wallpaper wallpaper = new Wallpaper();
        wallpaper.id = object.getString("id");
        wallpaper.name = object.getString("name");
        wallpaper.downloadUrl = object.getString("url");
        wallpaper.thumbUrl = object.getString("thumb");
        return wallpaper;
    }
}

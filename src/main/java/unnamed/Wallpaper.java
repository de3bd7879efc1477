package unnamed;

/**
 * One entry of a server list: a frame category (name and thumbnail) or a frame (thumbnail and the
 * frame file to download).
 */
public class Wallpaper {
    public String id;
    public String name;
    public String thumbUrl;
    public String downloadUrl;
}

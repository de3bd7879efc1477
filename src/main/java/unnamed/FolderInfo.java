package unnamed;

/**
 * A gallery folder: its path, its name, the picture shown for it and how many pictures it holds.
 */
public class FolderInfo {
    public String path;
    public String folderName;
    public String imagePath;
    public int imageCount = 0;
}

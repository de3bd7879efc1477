package unnamed;

import java.util.Objects;

/**
 * One image folder (MediaStore bucket) of the gallery screens. Two entries with the same bucket id
 * are equal, so a LinkedHashSet keeps one entry per folder.
 */
public class Album {
    public String bucketId;
    public String bucketName;
    public String coverPath;
    public int photoCount;

    @Override
    public boolean equals(Object o) {
        return o instanceof Album && Objects.equals(bucketId, ((Album) o).bucketId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(bucketId);
    }
}

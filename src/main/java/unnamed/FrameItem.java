package unnamed;

/**
 * One entry of a frame list. PIPActivity uses it for a PIP frame (preview, front and mask images,
 * resource names when sourceKind is 0, file paths otherwise); Film_Strip_Activity uses it for a
 * film-strip layout (layoutRes, layoutType).
 */
public class FrameItem {
    public String photoPath;
    public String frontPath;
    public String maskPath;
    public int variant;
    public int sourceKind;
    public int layoutRes;
    public int layoutType;

    /**
     * A frame read from the frame folder; the paths and variant are filled in afterwards.
     */
    public FrameItem(int fileCount, int sourceKind) {
        this.sourceKind = sourceKind;
    }

    public FrameItem(String photoPath, String frontPath, String maskPath, int variant, int sourceKind) {
        this.photoPath = photoPath;
        this.frontPath = frontPath;
        this.maskPath = maskPath;
        this.variant = variant;
        this.sourceKind = sourceKind;
    }

    /**
     * A film-strip layout; layoutCode names the arrangement (11 for one photo, 12 for a column).
     */
    public FrameItem(int layoutRes, int layoutCode, int layoutType) {
        this.layoutRes = layoutRes;
        this.layoutType = layoutType;
    }
}

package unnamed;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * The editor's filter preview, which takes the adjustments as a config string.
 */
public class FilterPreviewHolder {
    public final ImageGLSurfaceView imageView;

    public FilterPreviewHolder(ImageGLSurfaceView imageView) {
        this.imageView = imageView;
    }
}

// Stand-in for the GPU filter preview of the photo-filter library (org.wysaid.view.ImageGLSurfaceView), which no
// registry serves: it shows the picture as it is and takes the filter config without rendering it.
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageGLSurfaceView extends ImageView {

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilterWithConfig(String config) {
    }
}

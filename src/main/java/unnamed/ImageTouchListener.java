/*
 * Pans and pinch-zooms an ImageView by editing one Matrix and applying it after every touch event.
 * The mode field links the events: a first finger down starts a drag, a second finger far enough
 * away starts a zoom, and any finger lifted ends both. Each gesture saves the matrix when it
 * starts and rebuilds it from that copy on every move.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the photo under the frame with one finger and zooms it with two.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public final Matrix matrix = new Matrix();
    /**
     * Holds the matrix as it was when the current drag or zoom began.
     */
    public final Matrix savedMatrix = new Matrix();
    public float startX, startY, midX, midY, startDistance;
    // 0 = none, 1 = drag, 2 = zoom
    public int mode = 0;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The first touch keeps the picture where its scale type put it.
                if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
                    matrix.set(imageView.getImageMatrix());
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                }
                // Moves rebuild from this copy plus the total offset since the touch, so small
                // steps never pile up.
                savedMatrix.set(matrix);
                startX = event.getX();
                startY = event.getY();
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                // With fingers 10 px or closer the zoom does not start and any drag carries on;
                // this also keeps the later division away from a near-zero distance.
                if (startDistance > 10f) {
                    savedMatrix.set(matrix);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    mode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    // A finger at (100,100) that moves to (130,90) gives a shift of (30,-10) from
                    // the saved matrix.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                } else if (mode == 2) {
                    float newDistance = distance(event);
                    if (newDistance > 10f) {
                        matrix.set(savedMatrix);
                        // Fingers 200 px apart that spread to 300 px give scale 1.5, about the
                        // midpoint taken at the second touch.
                        float scale = newDistance / startDistance;
                        matrix.postScale(scale, scale, midX, midY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger stops everything, so a drag resumes only after a new first
                // touch.
                mode = 0;
                break;
            default:
                break;
        }
        // Runs for every event, so the view always shows the current matrix; returning true keeps
        // the move events coming.
        imageView.setImageMatrix(matrix);
        return true;
    }

    /**
     * Needs at least two pointers, since it reads pointer indexes 0 and 1.
     */
    public static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}

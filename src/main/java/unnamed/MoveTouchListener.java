/*
 * Moves a view by changing its translation by however far the finger has moved since the last
 * event, so the view follows the finger.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import frames.photoframe.animalframe.New_College.PIP.ui.activityes.PIPActivity;

/**
 * Drags the photo under the frame by the distance the finger moves.
 */
public class MoveTouchListener implements View.OnTouchListener {
    public final PIPActivity activity;
    public float lastX;
    public float lastY;

    public MoveTouchListener(PIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view-relative ones shift as soon as
                // the view itself moves.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                // Resetting the reference point makes each move add only its own step; a finger at
                // x=50 then 58 then 61 shifts the view by 8, then 3.
                lastY = event.getRawY();
                break;
        }
        // Returning true claims the touch, so the move events keep arriving.
        return true;
    }
}

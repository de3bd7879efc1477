/*
 * On each press (ACTION_DOWN) clears the sticker the editor view is handling, whatever other
 * touches follow.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import frames.photoframe.animalframe.New_College.PIP.ui.activityes.PIPActivity;

/**
 * A touch on the picture outside the photo drops the sticker selection.
 */
public class CanvasTouchListener implements View.OnTouchListener {
    public final PIPActivity activity;

    public CanvasTouchListener(PIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.photoEditorView.setHandlingSticker(null);
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}

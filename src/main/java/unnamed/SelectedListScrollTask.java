/*
 * Waits 100 ms on the thread that runs it, then posts to the handler a scroll of the picker's
 * horizontal strip to its right end, so the photo just added is in view.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import frames.photoframe.animalframe.New_College.CustomGallery.PickActivity;

/**
 * Scrolls PickActivity's selected strip to its end once the newly added photo is laid out.
 */
public class SelectedListScrollTask implements Runnable {
    public final PickActivity activity;
    public final Handler handler;

    public SelectedListScrollTask(PickActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // The pause gives the strip time to lay out the new photo; it blocks whatever thread
            // runs this task.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The scroll is done on the handler's thread, not on the one that slept.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // FOCUS_RIGHT scrolls to the far end of the strip, where the newest photo is.
                activity.horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }
}

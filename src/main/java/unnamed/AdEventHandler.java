/*
 * Turns the keys of an ad view event map into playback state changes on the view's
 * PlaybackController. A "start" raises the controller's active count and a "stop" lowers it, each
 * under the controller's lock. A "cancel" reports an error to the callback, marks the controller
 * cancelled and destroys its web view. Keys are tested in the order start, stop, cancel, and only
 * the first one found acts.
 */
package unnamed;

import java.util.Map;

public final class AdEventHandler implements EventHandler {
    @Override
    public final void handle(Object obj, Map map) {
        AdWebView adView = (AdWebView) obj;
        // A map that holds both "start" and "stop" is handled as a start only.
        if (map.keySet().contains("start")) {
            PlaybackController controller = (PlaybackController) adView.getController();
            // counts under the lock, so starts and stops on other threads are not lost
            synchronized (controller.lock) {
                controller.activeCount++;
            }
            // updateState runs after the lock is released, so it reads the count already changed.
            controller.updateState();
        } else if (map.keySet().contains("stop")) {
            PlaybackController controller = (PlaybackController) adView.getController();
            synchronized (controller.lock) {
                controller.activeCount--;
            }
            controller.updateState();
        } else if (map.keySet().contains("cancel")) {
            PlaybackController controller = (PlaybackController) adView.getController();
            PlaybackCallback callback = controller.callback;
            if (callback != null) {
                callback.onError(10005);
            }
            // The flag is set before updateState, so the state update already sees the cancel, and
            // the web view is destroyed only after that.
            controller.cancelled = true;
            controller.updateState();
            controller.webView.destroy();
        }
    }
}

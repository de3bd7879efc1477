package unnamed;

import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;
import frames.photoframe.animalframe.creation.Share_activity;

/**
 * After the interstitial shown on the film strip's save closes (or fails to show): loads the next
 * one and opens the share screen. Only a dismissed ad resets the click counter.
 */
public class ShareAdCallback extends PuzzleAdCallback {
    public ShareAdCallback(Film_Strip_Activity activity) {
        super(activity, null, Share_activity.class);
    }
}

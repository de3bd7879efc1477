package unnamed;

import frames.photoframe.animalframe.New_College.CustomGallery.PickActivity;
import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;

import java.util.ArrayList;

/**
 * Interstitial shown on PickActivity's Done: once the ad is gone, the film strip opens with the
 * picked paths.
 */
public class FilmAdCallback extends PuzzleAdCallback {
    public FilmAdCallback(PickActivity activity, ArrayList<String> paths) {
        super(activity, paths, Film_Strip_Activity.class);
    }
}

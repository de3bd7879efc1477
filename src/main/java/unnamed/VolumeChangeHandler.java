/*
 * An abstract base whose nested VolumeListener receives the handler whose volume changed.
 */
package unnamed;

public abstract class VolumeChangeHandler {

    public static abstract class VolumeListener {
        public abstract void onVolumeChanged(VolumeChangeHandler volumeChangeHandler);
    }
}

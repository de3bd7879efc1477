package unnamed;

/** Made by the collage gallery with a count that nothing reads back. */
public class Common {

    public Common(int count) {
    }
}

package unnamed;

/** Made by the collage gallery with a count that nothing reads back. */
public class Common {

    public final int count;

    public Common(int count) {
        this.count = count;
    }
}

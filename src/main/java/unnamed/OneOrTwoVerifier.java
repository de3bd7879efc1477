package unnamed;

/**
 * Accepts only the values 1 and 2 and rejects every other int; INSTANCE is a shared singleton.
 */
public final class OneOrTwoVerifier implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new OneOrTwoVerifier();

    @Override
    public final boolean isValid(int i) {
        return i == 1 || i == 2;
    }
}

package unnamed;

import java.security.GeneralSecurityException;

/**
 * Hidden text: a text kept in the app as the hex of its cipher bytes. The key is not part of the
 * app, so decrypt always fails and the callers go on with the text as given.
 */
public class StringCrypt {

    public static String decrypt(String hex) throws GeneralSecurityException {
        throw new GeneralSecurityException("No key for the hidden text");
    }
}

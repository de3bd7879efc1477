/*
 * On class load, registers the AES-SIV key wrapper with the key registry, and also its key manager
 * unless FipsMode.isRestricted() returns true. A registration failure surfaces as
 * ExceptionInInitializerError.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesSivRegistrar {
    public static final String TYPE_URL;

    static {
        new AesSivManager();
        TYPE_URL = "type.googleapis.com/google.crypto.tink.AesSivKey";
        CryptoConfig.ensureLoaded();
        CryptoConfig.ensureLoaded();
        try {
            KeyRegistry.registerWrapper(new AesSivWrapper());
            if (!FipsMode.isRestricted()) {
                KeyRegistry.registerManager(new AesSivManager(), true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}

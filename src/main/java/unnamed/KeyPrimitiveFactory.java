/*
 * Turns a stored key record into a usable primitive, built from the record's key bytes and its
 * parameter value.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyPrimitiveFactory extends PrimitiveFactoryBase {
    public KeyPrimitiveFactory(Class cls) {
        super(cls);
    }

    @Override
    public final Object getPrimitive(Object obj) throws GeneralSecurityException {
        KeyRecord key = (KeyRecord) obj;
        // The record must be a KeyRecord, or the cast throws ClassCastException.
        return new KeyedPrimitive(new KeyMaterial(key.keyValue().toByteArray()), key.params().value());
    }
}

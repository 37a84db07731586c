/*
 * CryptoError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class KeyNotFoundException extends CryptoError {

    public KeyNotFoundException(String str) {
        super(str);
    }
}

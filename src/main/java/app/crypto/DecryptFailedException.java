/*
 * CryptoError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class DecryptFailedException extends CryptoError {

    public DecryptFailedException(String str) {
        super(str);
    }
}

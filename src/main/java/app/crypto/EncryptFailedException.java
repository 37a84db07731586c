/*
 * CryptoError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class EncryptFailedException extends CryptoError {

    public EncryptFailedException(String str) {
        super(str);
    }
}

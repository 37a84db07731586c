/*
 * CryptoError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class InvalidNonceException extends CryptoError {

    public InvalidNonceException(String str) {
        super(str);
    }
}

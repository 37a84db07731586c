/*
 * CryptoError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class UnsupportedAlgorithmException extends CryptoError {

    public UnsupportedAlgorithmException(String str) {
        super(str);
    }
}

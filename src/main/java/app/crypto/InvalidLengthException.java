/*
 * CryptoError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class InvalidLengthException extends CryptoError {

    public InvalidLengthException(String str) {
        super(str);
    }
}

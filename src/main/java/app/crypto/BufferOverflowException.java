/*
 * CryptoError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class BufferOverflowException extends CryptoError {

    public BufferOverflowException(String str) {
        super(str);
    }
}

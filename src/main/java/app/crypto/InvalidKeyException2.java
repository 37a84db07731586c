/*
 * CryptoError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class InvalidKeyException2 extends CryptoError {

    public InvalidKeyException2(String str) {
        super(str);
    }
}

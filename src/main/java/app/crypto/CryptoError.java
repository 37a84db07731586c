/*
 * Abstract checked-exception base for crypto errors, whose static final code is zero.
 */
package app.crypto;

public abstract class CryptoError extends Exception {

    public static final int code = 0;

    public CryptoError(String str) {
        super(str);
    }
}

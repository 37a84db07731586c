/*
 * Abstract checked-exception base for transport errors, whose static final code is zero.
 */
package app.crypto;

public abstract class TransportError extends Exception {

    public static final int code = 0;

    public TransportError(String str) {
        super(str);
    }
}

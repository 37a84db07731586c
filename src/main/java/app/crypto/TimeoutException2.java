/*
 * TransportError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class TimeoutException2 extends TransportError {

    public TimeoutException2(String str) {
        super(str);
    }
}

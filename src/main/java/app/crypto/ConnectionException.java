/*
 * TransportError subtype that carries a message and adds no other state.
 */
package app.crypto;

public final class ConnectionException extends TransportError {

    public ConnectionException(String str) {
        super(str);
    }
}

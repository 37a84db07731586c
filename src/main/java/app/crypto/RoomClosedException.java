/*
 * RoomError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class RoomClosedException extends RoomError {

    public RoomClosedException(String str) {
        super(str);
    }
}

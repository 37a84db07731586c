/*
 * RoomError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class RoomAccessException extends RoomError {

    public RoomAccessException(String str) {
        super(str);
    }
}

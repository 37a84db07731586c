/*
 * RoomError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class RoomFullException extends RoomError {

    public RoomFullException(String str) {
        super(str);
    }
}

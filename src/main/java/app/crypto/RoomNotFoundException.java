/*
 * RoomError subtype that only forwards its message string to the superclass.
 */
package app.crypto;

public final class RoomNotFoundException extends RoomError {

    public RoomNotFoundException(String str) {
        super(str);
    }
}

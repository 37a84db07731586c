/*
 * Abstract checked-exception base for room errors, whose static final code is zero.
 */
package app.crypto;

public abstract class RoomError extends Exception {

    public static final int code = 0;

    public RoomError(String str) {
        super(str);
    }
}

/*
 * Checked exception that carries a message and keeps one converter instance in a static field.
 */
package app.crypto;

public final class DatatrackException extends Exception {

    public static final uniffi.livekit_datatrack.a converter = new uniffi.livekit_datatrack.a();

    public DatatrackException(String str) {
        super(str);
    }
}

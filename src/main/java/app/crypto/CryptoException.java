/*
 * Checked exception that carries a message and keeps one converter instance in a static field.
 */
package app.crypto;

public final class CryptoException extends Exception {

    public static final uniffi.livekit_datatrack.c_2 converter = new uniffi.livekit_datatrack.c_2();

    public CryptoException(String str) {
        super(str);
    }
}

/*
 * Contract that turns a byte array into an EncryptedPayload returned to the caller.
 */
package app.crypto;

public abstract interface Encryptor {

    public abstract EncryptedPayload encrypt(byte[] data);
}

/*
 * Contract that turns an EncryptedPayload and a string argument into a byte array.
 */
package app.crypto;

public abstract interface Decryptor {

    public abstract byte[] decrypt(EncryptedPayload payload, String str);
}

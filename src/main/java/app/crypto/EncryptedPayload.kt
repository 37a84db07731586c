/*
 * Bundles ciphertext bytes with an IV and a key index as one result.
 */
package app.crypto

data class EncryptedPayload(
    val payload: ByteArray,
    val iv: ByteArray,
    val keyIndex: UByte,
)

/*
 * Deferred encryption: when invoked, it lifts the held RustBuffer into a ByteArray and passes the
 * bytes to the encryptor.
 */
package app.crypto

import uniffi.livekit_common.FfiConverterByteArray
import uniffi.livekit_common.RustBuffer

internal class RustBufferEncryptor(
    private val encryptor: Encryptor,
    private val buffer: RustBuffer.ByValue,
) : () -> EncryptedPayload {
    override fun invoke(): EncryptedPayload {
        val bytes = FfiConverterByteArray.lift(buffer)
        return encryptor.encrypt(bytes)
    }
}

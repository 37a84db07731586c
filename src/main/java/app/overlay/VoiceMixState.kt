package app.overlay

// Ses oturumunun birleşik miks durumu: mikrofon bayrakları, yankı kapısının ölçümleri ve
// mikrofona karıştırılan sesin halka tamponu. [callback] mikrofon tamponunu bu durumla işler.
class VoiceMixState(
    /** Told whether the local microphone is speaking. */
    val onLocalSpeaking: (Boolean) -> Unit,
    /** Signals the session's owner (CallSession hands in its idle task). */
    val onSystemAudio: () -> Any?,
) {
    @Volatile var micMuted = false
    /** Two-way channel: the echo gate follows the speaker level. */
    @Volatile var twoWay = false
    @Volatile var deafened = false
    /** The ring's audio is mixed into the microphone. */
    @Volatile var micActive = false
    @Volatile var mixBypass = false
    /** Gain of the mixed audio, in percent. */
    @Volatile var volumePercent = 100

    /** Speaker level (RMS of 16-bit samples) and when it was measured (elapsedRealtime). */
    @Volatile var level = 0f
    @Volatile var levelUpdatedAt = 0L
    /** Lowest recent ratio of microphone to speaker level, the expected echo. */
    var echoRatio = 1f
    /** Gain the echo gate applies now; 1 is open. */
    var previewGain = 1f

    /** Guards [ring], [readIndex], [available] and [track]. */
    val bufferLock = Any()
    /** Sample rate of the audio in [ring]. */
    var ringRate = 48_000
    val ring = ShortArray(ringRate * 2)
    var readIndex = 0
    var available = 0
    /** Fractional read position between ring[readIndex] and the next sample. */
    var track = 0.0

    val callback = VoiceMixerCallback(this)

    /** Stops the mix and drops what the ring holds. */
    fun reset() {
        micActive = false
        synchronized(bufferLock) {
            readIndex = 0
            available = 0
            track = 0.0
        }
    }
}

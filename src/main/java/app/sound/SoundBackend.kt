package app.sound

/** Plays the arena's sound effects: through a SoundPool, or through the voice session. */
interface SoundBackend {
    fun load()

    fun stopStreams()

    fun play(sound: PkSound, index: Int, volume: Float, rate: Float, priority: Int)

    fun release()
}

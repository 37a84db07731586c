package sound

/** Shared switch for the game sound effects. */
object GameSounds {
    @JvmField @Volatile var muted: Boolean = false
}

package emoji

/** Shared switch for the seat emoji sounds. */
object EmojiSounds {
    @JvmField @Volatile var muted: Boolean = false
}

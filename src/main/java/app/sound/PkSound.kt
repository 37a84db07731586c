package app.sound

/**
 * The arena's sound effects. Each has one sample file per variant under assets/sfx/, a volume, a
 * cooldown between two plays, the time it holds a voice, how many voices it may hold at once and
 * its priority when all voices are busy.
 */
enum class PkSound(
    val files: List<String>,
    val volume: Float,
    val cooldownMs: Long,
    val lengthMs: Long,
    val maxVoices: Int,
    val priority: Priority,
) {
    WHIP(listOf("pk_whip.mp3"), 0.8f, 60L, 350L, 2, Priority.NORMAL),
    // Yelps are throttled per seat by SoundEffectManager, so they carry no cooldown of their own.
    YELP(listOf("pk_yelp.mp3"), 0.9f, 0L, 500L, 2, Priority.NORMAL),
    BRAY(listOf("pk_bray.mp3"), 1f, 1500L, 1200L, 1, Priority.NORMAL),
    WHISTLE(listOf("pk_whistle.mp3"), 1f, 500L, 900L, 1, Priority.HIGH),
    LAUGH(listOf("pk_laugh.mp3"), 0.9f, 1000L, 1500L, 1, Priority.NORMAL),
    ZAFER(listOf("pk_zafer.mp3"), 1f, 2000L, 2000L, 1, Priority.HIGH),
    CAMUR(listOf("pk_camur.mp3"), 0.8f, 300L, 600L, 1, Priority.LOW),
    KAYIP(listOf("pk_kayip.mp3"), 1f, 2000L, 2000L, 1, Priority.HIGH),
    OSURUK(listOf("pk_osuruk.mp3"), 0.9f, 1000L, 800L, 1, Priority.LOW),
    ;

    val variants: Int get() = files.size

    /** The ordinal is handed to SoundPool as the stream priority: a higher one wins. */
    enum class Priority { LOW, NORMAL, HIGH }
}

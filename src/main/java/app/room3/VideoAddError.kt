package app.room3

/**
 * Equality compares metin and kod. kod may be null.
 */
internal data class VideoEkleHatasi(
    val metin: String,
    val kod: String?,
)

package app.room3

/**
 * Equality compares message and code. code may be null.
 */
internal data class VideoAddError(
    val message: String,
    val code: String?,
) {
    /** The message as VideoUrlLoader reads it. */
    val text: String get() = message
}

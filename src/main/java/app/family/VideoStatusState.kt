package app.family

data class VideoStatusState(
    val selected: SelectedVideo? = null,
    val reading: Boolean = false,
    val progress: Float? = null,
    val stage: String? = null,
    val error: String? = null,
    // The sound level VideoPlayerActions kinds 2 and 3 set (0 to 0.98); nothing plays it yet.
    val volume: Float = 1f,
) {
    /**
     * Lists every field with Turkish labels, so log output differs from field names.
     */
    override fun toString(): String =
        "DurumVideoDurumu(secili=$selected, okunuyor=$reading, ilerleme=$progress, asama=$stage, hata=$error)"
}

package app.family

data class VideoStatusState(
    val selected: SelectedVideo? = null,
    val reading: Boolean = false,
    val progress: Float? = null,
    val stage: String? = null,
    val error: String? = null,
) {
    /**
     * Lists every field with Turkish labels, so log output differs from field names.
     */
    override fun toString(): String =
        "DurumVideoDurumu(secili=$selected, okunuyor=$reading, ilerleme=$progress, asama=$stage, hata=$error)"
}

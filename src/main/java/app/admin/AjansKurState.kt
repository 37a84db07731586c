package app.admin

/** Ajans kurma ekranının durumu: oluşturma, arama, sonuçlar ve not. */
data class AjansKurState(
    val creating: Boolean = false,
    val searching: Boolean = false,
    val results: List<AdminSearchUserDto> = emptyList(),
    val note: String? = null,
)

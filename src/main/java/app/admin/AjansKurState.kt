package app.admin

import com.pelvalin.app.data.net.AdminUser

/** Ajans kurma ekranının durumu: oluşturma, arama, sonuçlar ve not. */
data class AjansKurState(
    val creating: Boolean = false,
    val searching: Boolean = false,
    val results: List<AdminUser> = emptyList(),
    val note: String? = null,
)

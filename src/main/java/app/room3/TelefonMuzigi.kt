package app.room3

import android.net.Uri

/** Telefondaki tek bir müzik dosyası. */
data class TelefonMuzigi(
    val uri: Uri,
    val baslik: String,
    val sanatci: String?,
    val sureMs: Long,
    val dosyaAdi: String
)

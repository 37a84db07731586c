package app.room3

import android.net.Uri

/** Telefondaki tek bir müzik dosyası. */
data class PhoneMusicTrack(
    val uri: Uri,
    val title: String,
    val artist: String?,
    val durationMs: Long,
    val fileName: String
)

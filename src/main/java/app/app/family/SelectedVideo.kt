package app.family

import android.graphics.Bitmap
import android.net.Uri

/** Yayınlanacak seçili video kaynağı. */
data class SeciliVideo(val uri: Uri, val sureMs: Long, val genislik: Int, val yukseklik: Int, val baslangicMs: Long, val kare: Bitmap?)

package app.family

import android.graphics.Bitmap
import android.net.Uri

/** Yayınlanacak seçili video kaynağı. */
data class SelectedVideo(val uri: Uri, val durationMs: Long, val width: Int, val height: Int, val startMs: Long, val frame: Bitmap?)

package app.upload

import java.io.File

/**
 * One processed upload: the output file [dosya], its encoded [bytes],
 * the encoded [width] / [height], the JPEG [quality] used, and
 * [durationSec], which is null when the item has no duration.
 */
data class UploadItem(
    val dosya: File,
    val bytes: ByteArray,
    val width: Int,
    val height: Int,
    val quality: Int,
    val durationSec: Double?,
)

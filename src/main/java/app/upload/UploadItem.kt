package app.upload

import java.io.File

/**
 * One processed video: the output file [videoFile], its JPEG thumbnail [thumbnailBytes],
 * [videoDurationMs], the upright [videoWidth] / [videoHeight], and [faceRatio], the highest share of
 * skin-toned pixels among the sampled frames, which is null when no frame could be read.
 */
data class UploadItem(
    val videoFile: File,
    val thumbnailBytes: ByteArray,
    val videoDurationMs: Int,
    val videoWidth: Int,
    val videoHeight: Int,
    val faceRatio: Double?,
)

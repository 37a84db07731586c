/*
 * Streams a file as an OkHttp request body in chunks of at most 16 KiB and reports the fraction
 * written after each chunk, so VideoUploadTask never holds the whole file in memory.
 */
package app.upload

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source

/** Dosyayı akış hâlinde yazar; her parçayı [onIlerleme] 0..1 orantısıyla bildirir. */
internal class FileRequestBody(
    private val dosya: File,
    private val contentType: MediaType?,
    private val onIlerleme: (Float) -> Unit,
) : RequestBody() {
    override fun contentType(): MediaType? = contentType
    override fun contentLength(): Long = dosya.length()

    override fun writeTo(sink: BufferedSink) {
        // Keeping length at least 1 avoids dividing by zero for an empty file; a 40 KiB file
        // reports 0.4, 0.8 and 1.0.
        val length = dosya.length().coerceAtLeast(1L)
        var written = 0L
        dosya.inputStream().source().use { source ->
            val buffer = Buffer()
            while (true) {
                val read = source.read(buffer, 16 * 1024)
                if (read == -1L) break
                sink.write(buffer, read)
                written += read
                onIlerleme((written.toFloat() / length.toFloat()).coerceIn(0f, 1f))
            }
        }
    }
}

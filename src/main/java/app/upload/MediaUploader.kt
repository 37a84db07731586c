package app.upload

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.social2.ApiException
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.ErrorEnvelope
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.UploadTicket
import com.pelvalin.app.data.net.UploadTicketBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Upload pipeline: request an upload ticket, PUT the payload to the
 * ticket's URL, then mark the upload complete.
 *
 *  - [compressToJpeg] decodes a content URI, downsamples it to fit
 *    `maxDim`, and JPEG-compresses with the given starting quality. If the
 *    bytes still exceed 4,500,000, it steps the quality down in 8-point
 *    increments until the payload fits or the floor (70) is hit.
 *
 *  - [upload] requests a ticket through [LuckyApi.createUpload], PUTs the
 *    body to the ticket's URL and finally marks the upload complete.
 *    Returns the public URL as a string.
 *
 *  - On any non-2xx PUT, the upload fails with an [ApiException] carrying
 *    the caller's failure message unless the response has its own error
 *    envelope.
 */
class MediaUploader(
    internal val context: Context,
    internal val api: LuckyApi,
    private val client: OkHttpClient,
    /**
     * Client used for the PUT when the ticket does not require auth.
     */
    private val secondaryClient: OkHttpClient,
) {

    /**
     * Decode [uri] → downsample → JPEG-compress at [quality]. If the
     * payload exceeds 4,500,000 bytes, step quality down in 8-point
     * increments down to a floor of 70 before giving up.
     */
    internal fun compressToJpeg(uri: Uri, maxDim: Int, quality: Int): ByteArray {
        // If decoding at full size runs out of memory, it is retried once at half of maxDim; a
        // second OutOfMemoryError propagates. The half-size result is not scaled back up below.
        val decoded = try {
            BitmapUtils.decodeScaled(
                context = context,
                uri = uri,
                maxEdge = maxDim,
            )
        } catch (e: OutOfMemoryError) {
            // Retry the decode at half the target size.
            val half = maxDim / 2
            BitmapUtils.decodeScaled(
                context = context,
                uri = uri,
                maxEdge = half,
            )
        }
        // The scale is capped at 1, so images are only ever shrunk. For example, maxDim 1600 and a
        // 3200x2400 bitmap give 0.5 and 1600x1200; an 800x600 bitmap stays as it is.
        val scale = minOf(1f, maxDim.toFloat() / maxOf(decoded.width, decoded.height))
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true)
        } else {
            decoded
        }

        // Each pass re-encodes the whole bitmap. Starting at 85, the qualities tried are 85, 77
        // and 69, so the last attempt can fall just below 70. A start at or below 70 encodes only
        // once.
        var currentQuality = quality
        var bytes: ByteArray
        while (true) {
            bytes = ByteArrayOutputStream().use { out ->
                scaled.compress(Bitmap.CompressFormat.JPEG, currentQuality, out)
                out.toByteArray()
            }
            // After the last attempt the bytes are returned even if they still exceed 4,500,000.
            if (bytes.size <= 4_500_000 || currentQuality <= 70) break
            currentQuality -= 8
        }
        return bytes
    }

    /**
     * Compress [uri] with [compressToJpeg] and upload the JPEG under
     * [purpose]. Runs on [Dispatchers.IO]; failures come back in the [Result].
     */
    suspend fun uploadJpeg(
        uri: Uri,
        purpose: String,
        maxDim: Int,
        quality: Int,
    ): Result<String> = withContext(Dispatchers.IO) {
        // Every failure, including the ApiException thrown by upload, is returned as
        // Result.failure rather than thrown.
        runCatching {
            val bytes = compressToJpeg(uri, maxDim, quality)
            upload(
                purpose = purpose,
                contentType = "image/jpeg",
                sizeBytes = bytes.size.toLong(),
                body = bytes.toRequestBody("image/jpeg".toMediaType()),
                failureMessage = "Görsel yüklenemedi",
                longTimeout = false,
            )
        }
    }

    suspend fun decodeScaled(uri: Uri, prefix: String, maxSize: Int, jpegQuality: Int): Result<String> =
        uploadJpeg(uri, prefix, maxSize, jpegQuality)

    suspend fun uploadFrame(imageBytes: ByteArray, fileName: String, mimeType: String?): Result<String> =
        uploadBytes(imageBytes, fileName, mimeType.orEmpty())

    /**
     * Full upload: ticket → PUT → complete. Returns the public URL.
     *
     * @param purpose        ticket "purpose" sent with the upload request.
     * @param contentType    MIME of the payload.
     * @param sizeBytes      payload size reported in the ticket request.
     * @param body           request body PUT to the ticket's URL.
     * @param failureMessage message used for failed and network-broken uploads.
     * @param longTimeout    when true, the PUT runs on a per-call client with
     *                       longer timeouts.
     */
    @Throws(ApiException::class)
    suspend fun upload(
        purpose: String,
        contentType: String,
        sizeBytes: Long,
        body: RequestBody,
        failureMessage: String,
        longTimeout: Boolean,
    ): String {
        // Step 1: request the ticket. The reported size and content type should describe the exact
        // body that is PUT next.
        val ticket: UploadTicket = ApiErrors.executeRequest {
            api.createUpload(UploadTicketBody(purpose = purpose, contentType = contentType, sizeBytes = sizeBytes))
        }.getOrThrow()

        // 2. PUT the body to the ticket's upload URL. For long-running
        // uploads the caller passes `longTimeout = true`, which builds a
        // per-call client with 60s connect / 60s read / 180s call timeouts.
        val r2Request = Request.Builder()
            .url(ticket.uploadUrl)
            .put(body)
            .apply { ticket.headers.forEach { (k, v) -> header(k, v) } }
            .build()

        // The ticket decides the client: client when requiresAuth is set, otherwise
        // secondaryClient. With longTimeout, that same choice is cloned with the longer timeouts.
        val r2 = when {
            !longTimeout -> if (ticket.requiresAuth) client else secondaryClient
            // Clone the client picked by the ticket with longer timeouts.
            else -> {
                val base = if (ticket.requiresAuth) client else secondaryClient
                base.newBuilder()
                    .connectTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                    .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                    .callTimeout(180, java.util.concurrent.TimeUnit.SECONDS)
                    .build()
            }
        }
        // An IOException, including a timeout from the longer call limit, becomes status 0 with
        // code NETWORK. A non-2xx response goes through uploadFailure instead.
        try {
            // use closes the response on both success and failure, which releases the connection.
            r2.newCall(r2Request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw uploadFailure(response, failureMessage)
                }
            }
        } catch (e: IOException) {
            throw ApiException(
                status = 0,
                code = "NETWORK",
                message = "$failureMessage. Bağlantını kontrol edip tekrar dene.",
                retryAfterSeconds = null,
                details = null,
            )
        }

        // 3. Mark complete.
        // The first commit's CompleteUploadTask is the body of this request.
        val complete = ApiErrors.executeRequest { CompleteUploadTask(this@MediaUploader, ticket).complete() }.getOrThrow()
        // The URL comes from the completion response, not from the ticket. Completion is only
        // requested after the PUT succeeded.
        return complete.publicUrl
    }

    /**
     * Convenience: compress [uri] to fit [maxDim] and upload it as a JPEG
     * under [purpose]. Runs on [Dispatchers.IO].
     */
    suspend fun uploadFromUri(
        uri: Uri,
        purpose: String,
        maxDim: Int,
        quality: Int = 85,
    ): Result<String> = withContext(Dispatchers.IO) {
        // 85 is the default starting quality, so the attempts are 85, 77 and 69.
        uploadJpeg(uri, purpose, maxDim, quality)
    }

    /**
     * Upload an already-on-disk [file]. Reports progress to [onProgress]
     * in `[0.0, 1.0]` as the OkHttp call writes bytes; runs on
     * [Dispatchers.IO] with the long timeouts of [upload].
     *
     * @param purpose        ticket "purpose" sent with the upload request.
     * @param contentType    MIME of the file (e.g. `video/mp4`).
     */
    suspend fun uploadFile(
        file: File,
        purpose: String,
        contentType: String,
        onProgress: (Float) -> Unit,
    ): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            // The video/mp4 fallback applies only to the body's media type. The ticket request
            // still receives contentType unchanged.
            val body = FileRequestBody(
                dosya = file,
                contentType = runCatching { contentType.toMediaType() }
                    .getOrElse { "video/mp4".toMediaType() },
                onIlerleme = onProgress,
            )
            // sizeBytes is read from the file before the PUT, so the file must not change during
            // the upload.
            upload(
                purpose = purpose,
                contentType = contentType,
                sizeBytes = file.length(),
                body = body,
                failureMessage = "Video yüklenemedi",
                longTimeout = true,
            )
        }
    }

    /**
     * Upload in-memory [bytes] with the same ticket → PUT → complete
     * sequence as [upload], without progress reporting.
     */
    suspend fun uploadBytes(
        bytes: ByteArray,
        purpose: String,
        contentType: String,
    ): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            // A malformed contentType makes toMediaType throw while the arguments are built. No
            // ticket is requested, and the error becomes Result.failure.
            upload(
                purpose = purpose,
                contentType = contentType,
                sizeBytes = bytes.size.toLong(),
                body = bytes.toRequestBody(contentType.toMediaType()),
                failureMessage = "Dosya yüklenemedi",
                longTimeout = false,
            )
        }
    }

    private companion object {
        /** Lenient JSON used to read error envelopes of failed uploads. */
        val json: Json = Json {
            // Unknown keys, loose syntax and snake_case field names are all accepted, so any error
            // body that roughly matches still yields a code.
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            explicitNulls = false
            namingStrategy = JsonNamingStrategy.SnakeCase
        }

        /**
         * Map a non-2xx PUT to an [ApiException]. If the response carries a
         * JSON envelope with a code other than `UNKNOWN`, its code and
         * message (or [message] when blank) are used; otherwise the code is
         * `UPLOAD_FAILED` with [message].
         */
        private fun uploadFailure(response: Response, message: String): ApiException {
            // Failing to read the body is treated like having no body, and the generic
            // UPLOAD_FAILED result follows.
            val raw = try {
                response.body?.string()
            } catch (e: Throwable) {
                null
            }
            // A body that is not a valid envelope yields null instead of throwing.
            val parsed = raw?.let { text ->
                runCatching { json.decodeFromString(ErrorEnvelope.serializer(), text).error }.getOrNull()
            }

            // An UNKNOWN code is treated as if no envelope were present.
            return if (parsed != null && parsed.code != "UNKNOWN") {
                ApiException(
                    status = response.code,
                    code = parsed.code,
                    message = parsed.message.ifBlank { message },
                    retryAfterSeconds = null,
                    details = null,
                )
            } else {
                ApiException(
                    status = response.code,
                    code = "UPLOAD_FAILED",
                    message = message,
                    retryAfterSeconds = null,
                    details = null,
                )
            }
        }
    }
}

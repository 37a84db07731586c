/*
 * Posts a new moment: if a media Uri is given, it reads the media's duration, optionally uploads a
 * blurred preview, then uploads a scaled copy, and finally sends the create request with the URLs
 * it got. Any upload failure goes through fail and returns before the request is sent. The result
 * updates the shared feed state flow, and a returned moment is put at the front of the list.
 */
package app.family

import android.net.Uri
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CreateMomentBody
import app.upload.BitmapUtils
import app.upload.VideoDurationLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * onDone runs only when the server returns a moment; on each failure path the caller gets only the
 * message in feedState.
 */
internal suspend fun createMoment(imageUri: Uri?, text: String, blurred: Boolean, category: String, audience: String, pinned: Boolean, viewModel: MomentFeedViewModel, onDone: () -> Unit)  {
        val s = viewModel.feedState
        val duration = Ref.ObjectRef<Double?>()
        val previewUrl = Ref.ObjectRef<String?>()
        var imageUrl: String? = null
        if (imageUri != null) {
            // A duration that cannot be read is not treated as an error: the failure becomes null
            // and posting continues without it.
            val d = runCatching {
                withContext(Dispatchers.Default,
                    VideoDurationLoader(
                        viewModel.app.context,
                        imageUri, null
                    ) as suspend CoroutineScope.() -> Double?
                )
            }.getOrNull()
            duration.element = d
            // The preview is uploaded before the full image, so a failing preview stops the call
            // before the main image is uploaded.
            if (blurred) {
                val bytes = runCatching {
                    BitmapUtils.loadBitmapOnIo(viewModel.app.context, imageUri)
                }.getOrElse { e -> fail(s, e); return@createMoment }
                previewUrl.element = viewModel.app.uploader.uploadBytes(bytes, "moment_preview", "image/jpeg")
                    .getOrElse { e -> fail(s, e); return@createMoment }
            }
            imageUrl = viewModel.app.uploader.decodeScaled(imageUri, "moment_image", 2048, 92)
                .getOrElse { e -> fail(s, e); return@createMoment }
        }
        // Blank text is sent as null. The blurred flag is true only when an image URL and a
        // preview URL both exist, so blurred without media sends false. story is sent as true or
        // null, never false.
        val result = ApiErrors.executeRequest {
            viewModel.app.api.createMoment(
                CreateMomentBody(
                    text.trim().ifBlank { null },
                    imageUrl,
                    blurred && imageUrl != null && previewUrl.element != null,
                    previewUrl.element,
                    duration.element,
                    linkUrl = category, shareSocial = audience, story = if (pinned) true else null
                )
            )
        }
        s.update { st ->
            val m = result.getOrNull()
            if (m != null) {
                st.copy(
                    items = listOf(m) + (st.items ?: emptyList()),
                    posting = false,
                    message = when {
                        // The review notice comes before the blurred notice, which comes before
                        // the link notice, so a blurred post that is pending review shows only the
                        // review text.
                        m.reviewState == "pending" -> "Durumun incelemeye alındı. Onaylanınca herkes görecek."
                        m.blurred -> "Bulanık durumun paylaşıldı"
                        m.link != null -> "\uD83C\uDFAC Videon paylaşıldı"
                        else -> "Anın paylaşıldı"
                    }
                )
            } else st.copy(
                posting = false,
                message = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
            )
        }
        // Reads the same result as the state update above, so onDone runs after the feed already
        // holds the new item.
        if (result.getOrNull() != null) onDone()
    }

/** Gönderim durumunu kapat, hata iletisini göster. */
private fun fail(s: MutableStateFlow<FeedState>, e: Throwable) {
    // Applied on each upload failure, before the create request is sent.
    s.update { st -> st.copy(posting = false, message = ApiErrors.userMessage(e)) }
}

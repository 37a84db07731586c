package app.family

import android.net.Uri
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CreateMomentBody
import com.pelvalin.app.data.net.MomentDto

/**
 * Posts a moment for MomentFeedViewModel.publish: a picked image is uploaded first (an already
 * uploaded poster stands in for it), a media URL goes as the moment's link, [pin] posts it as a
 * story; the request is the feed's first-commit CreateMomentCall. Errors are thrown to the caller, which shows them.
 */
internal suspend fun MomentFeedViewModel.publishMoment(
    app: AppState, imageUri: Uri?, text: String, blurred: Boolean, mediaUrl: String?, posterUrl: String?, pin: Boolean,
): MomentDto {
    val imageUrl = imageUri?.let { app.uploader.uploadFromUri(it, "moment_image", 2048).getOrThrow() } ?: posterUrl
    return CreateMomentCall(this,
        CreateMomentBody(
            text.trim().ifBlank { null },
            imageUrl,
            blurred = blurred && imageUrl != null,
            linkUrl = mediaUrl,
            story = if (pin) true else null,
        ),
    )()
}

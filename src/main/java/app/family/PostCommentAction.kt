/*
 * Posts a comment on a moment and reflects the outcome in screen state. On success the returned
 * comment is appended and the input cleared. On failure the user-facing message from ApiErrors is
 * stored, or a fixed fallback text. The sending flag is cleared after either outcome. The wrapper
 * casts an untyped comment-list state before running the action.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

class PostCommentAction(
    private val app: AppState,
    private val moment: com.pelvalin.app.data.net.MomentDto,
    private val text: String,
    private val commentList: androidx.compose.runtime.MutableState<List<com.pelvalin.app.data.net.CommentDto>?>,
    private val inputState: androidx.compose.runtime.MutableState<String>,
    private val errorState: androidx.compose.runtime.MutableState<String?>,
    private val sendingState: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend operator fun invoke() {
        ApiErrors.executeRequest { AddCommentRequest(app, moment, text).run() }
            .onSuccess {
                // A list that is still null is treated as empty, so the first comment creates a
                // one-item list.
                commentList.value = (commentList.value ?: emptyList()) + it
                inputState.value = ""
            }
            .onFailure { errorState.value = ApiErrors.userMessage(it) ?: "Yorum gönderilemedi" }
        sendingState.value = false
    }
}

/** Runs [PostCommentAction]; the comment list arrives untyped from the caller. */
@Suppress("UNCHECKED_CAST")
suspend fun makePostCommentAction(
    app: AppState,
    moment: com.pelvalin.app.data.net.MomentDto,
    text: String,
    commentList: androidx.compose.runtime.MutableState<*>,
    inputState: androidx.compose.runtime.MutableState<String>,
    errorState: androidx.compose.runtime.MutableState<String?>,
    sendingState: androidx.compose.runtime.MutableState<Boolean>
) = PostCommentAction(
    app, moment, text,
    commentList as androidx.compose.runtime.MutableState<List<com.pelvalin.app.data.net.CommentDto>?>,
    inputState, errorState, sendingState
)()

package app.comments

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CommentBody
import com.pelvalin.app.data.net.CommentDto
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends the draft as a comment on [moment]: while it runs [sending] is true; on success the new
 * comment is appended and the draft cleared, on failure [error] holds the message.
 */
@Suppress("UNCHECKED_CAST")
class SendCommentAction(
    private val draft: MutableState<*>,
    private val sending: MutableState<*>,
    private val error: MutableState<*>,
    private val comments: MutableState<*>,
    private val appState: AppState,
    private val moment: MomentDto,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        val body = (draft.value as String).trim()
        if (body.isEmpty() || sending.value == true) return
        (sending as MutableState<Boolean>).value = true
        (error as MutableState<String?>).value = null
        scope.launch {
            try {
                val comment = appState.api.addComment(moment.id, CommentBody(body))
                (comments as MutableState<List<CommentDto>>).value = (comments.value as List<CommentDto>) + comment
                (draft as MutableState<String>).value = ""
            } catch (e: Exception) {
                error.value = ApiErrors.userMessage(e)
            } finally {
                sending.value = false
            }
        }
    }
}

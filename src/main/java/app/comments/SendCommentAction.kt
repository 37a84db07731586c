package app.comments

import androidx.compose.runtime.MutableState
import app.auth.ActionRunner
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.CoroutineScope

/**
 * The comments sheet's "Gönder" (SheetContent kind 2): the first commit's comment post, ActionRunner kind 8, which
 * sends the trimmed draft through PostCommentAction (while it runs [sending] is true; the new comment joins
 * [comments] and the draft is cleared, or [error] holds the message).
 */
@Suppress("UNCHECKED_CAST")
class SendCommentAction(
    draft: MutableState<*>,
    sending: MutableState<*>,
    error: MutableState<*>,
    comments: MutableState<*>,
    appState: AppState,
    moment: MomentDto,
    scope: CoroutineScope,
) : () -> Unit by ActionRunner(8, scope, draft as MutableState<Any?>, sending as MutableState<Any?>, error, comments, appState, moment)

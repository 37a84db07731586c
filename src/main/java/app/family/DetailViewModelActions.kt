package app.family

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CommentDto
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The actions of the moment page (momentItem) on its DetailViewModel; each runs on viewModelScope
// through the page's jobs (LikeMomentJob, MomentDetailLoader, SubmitComplaintLambda, PostCommentLambda,
// MomentImageUpdater, DeleteCommentAction).

/** Clears the notice once it was shown. */
fun DetailViewModel.consumeMessage() = uiState.update { it.copy(message = null) }

/** Likes [moment], or takes the like back when it is liked. */
fun DetailViewModel.like(moment: MomentDto) {
    viewModelScope.launch { LikeMomentJob(this@like, moment).run() }
}

/** Reloads the moment and its comments. */
fun DetailViewModel.loadComments() {
    viewModelScope.launch { MomentDetailLoader(this@loadComments)(this) }
}

/** Reports the moment for [reason]. */
fun DetailViewModel.report(reason: String) {
    viewModelScope.launch { SubmitComplaintLambda(this@report, reason)(this) }
}

/** Blocks the author of [moment]; the outcome becomes the notice. */
fun DetailViewModel.blockAuthor(moment: MomentDto) {
    viewModelScope.launch {
        val result = ApiErrors.executeRequest { app.api.block(moment.author.userId) }
        uiState.update {
            it.copy(message = result.exceptionOrNull()?.let(ApiErrors::userMessage) ?: "${moment.author.displayName} engellendi")
        }
    }
}

/** Posts [text] as a comment; [onPosted] runs once it is stored. A second post waits for the first. */
fun DetailViewModel.postComment(text: String, onPosted: () -> Unit) {
    val moment = uiState.value.moment ?: return
    if (uiState.value.sending) return
    pendingComment = text
    uiState.update { it.copy(sending = true) }
    viewModelScope.launch {
        PostCommentLambda(this@postComment, onPosted, chatId.toString(), text, moment.commentPriceDiamond)(this)
    }
}

/** Follows or unfollows [moment]'s author at once; FollowToggleTask puts the flag back when the server refuses. */
fun DetailViewModel.toggleFollow(moment: MomentDto) {
    val follow = !moment.authorInfo.isFollowing
    uiState.update { it.copy(moment = it.moment?.let { m -> m.copy(authorInfo = m.authorInfo.copy(isFollowing = follow)) }) }
    viewModelScope.launch { FollowToggleTask(moment, this@toggleFollow, follow)() }
}

/** Opens the locked moment for its price (MomentImageUpdater: the answer becomes the moment, "Resim açıldı" the notice). */
fun DetailViewModel.unlock() {
    viewModelScope.launch { MomentImageUpdater(this@unlock)() }
}

/**
 * Deletes one's own [comment] (DeleteCommentAction); once the server agrees it leaves the list and the count, and
 * [onDeleted] runs (the comments sheet's list).
 */
fun DetailViewModel.deleteComment(comment: CommentDto, onDeleted: () -> Unit = {}) {
    viewModelScope.launch {
        val result = ApiErrors.executeRequest(DeleteCommentAction(this@deleteComment, comment))
        if (result.isSuccess) onDeleted()
        uiState.update {
            if (result.isFailure) it.copy(message = result.exceptionOrNull()?.let(ApiErrors::userMessage))
            else it.copy(comments = it.comments?.minus(comment), moment = it.moment?.let { m -> m.copy(commentCount = m.commentCount - 1) })
        }
    }
}

/** Staff: bans [moment]'s author for [days] (null: with no end) for [reason]; "… banlandı" or the refusal is the notice. */
fun DetailViewModel.ban(days: Int?, moment: MomentDto, reason: String) {
    viewModelScope.launch { submitMoment(days, moment, reason) }
}

/*
 * Wraps deleting one comment as a suspend function that calls the API with the session's chat id
 * and the comment id.
 */
package app.family

import com.pelvalin.app.data.net.CommentDto

internal class DeleteCommentAction(private val session: DetailViewModel, private val comment: CommentDto) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return session.app.api.deleteComment(session.chatId, comment.id)
    }
}

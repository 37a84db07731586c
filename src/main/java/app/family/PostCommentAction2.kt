/*
 * Sends the text and optional postId as a comment body to the session's chat through the app API
 * and returns the call's result.
 */
package app.family

import com.pelvalin.app.data.net.CommentBody

class PostCommentAction2(private val session: DetailViewModel, private val text: String, private val postId: String?) {

    suspend operator fun invoke() = session.app.api.addComment(session.chatId, CommentBody(text, postId))
}

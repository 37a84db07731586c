/*
 * Sends text as a new comment on the given moment through repository.api and returns the
 * CommentDto it gives back.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CommentBody
import com.pelvalin.app.data.net.CommentDto
import com.pelvalin.app.data.net.MomentDto
import java.util.UUID

class AddCommentRequest(
    private val repository: AppState,
    private val moment: MomentDto,
    private val text: String
) {
    suspend fun run(): CommentDto {
        // Each run call makes a fresh random client id, so two calls never share one.
        val clientId = UUID.randomUUID().toString()
        return repository.api.addComment(moment.id, CommentBody(text, clientId))
    }
}

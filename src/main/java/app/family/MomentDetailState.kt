package app.family

import com.pelvalin.app.data.net.CommentDto
import com.pelvalin.app.data.net.MomentDto

/**
 * One moment's page in DetailViewModel: the moment and its comments (null until loaded), sending
 * while a comment is posted, gone once the moment can no longer be fetched, and the last notice.
 */
data class MomentDetailState(
    val moment: MomentDto?,
    val comments: List<CommentDto>?,
    val sending: Boolean,
    val gone: Boolean,
    val message: String?,
)

package app.family

import com.pelvalin.app.data.net.MomentDto

/** Moment akışının durumu. */
data class FeedState(
    val scope: Int,
    val items: List<MomentDto>?,
    val nextBeforeId: Long?,
    val posting: Boolean,
    val message: String?,
)

@file:JvmName("MomentCardKt")

package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.data.net.GununDurumuItem
import com.pelvalin.app.data.net.MomentDto

// State readers and writers, plus the composable that draws a video badge with its duration.
fun getDayStatus(_this: MutableState<GununDurumuItem>): GununDurumuItem {
    return _this.value
}

fun isPlaying(_this: MutableState<Boolean>): Boolean {
    return _this.value
}

fun isMuted(_this: MutableState<Boolean>): Boolean {
    return _this.value
}

fun setFlag(_this: MutableState<Boolean>, value: Boolean) {
    _this.value = value
}

/** The moments this facade's screens list; `app.room.StateResetAction` kinds 14 and 15 read it first. */
@JvmField
val moments: List<MomentDto> = emptyList()

fun getPlayerState(_this: MutableState<FeedState>): FeedState {
    return _this.value
}

fun getPageIndex(_this: MutableState<Int?>): Int? {
    return _this.value
}

fun getItems(_this: MutableState<List<Any>>): List<Any> {
    return _this.value
}

fun setItems(_this: MutableState<List<Any>>, value: List<Any>) {
    _this.value = value
}

fun getComments(_this: MutableState<List<Any>>): List<Any> {
    return _this.value
}

fun setComments(_this: MutableState<List<Any>>, value: List<Any>) {
    _this.value = value
}

fun isLiked(_this: MutableState<Boolean>): Boolean {
    return _this.value
}

fun isFollowing(_this: MutableState<Boolean>): Boolean {
    return _this.value
}

fun getMoment(_this: MutableState<MomentDto>): MomentDto {
    return _this.value
}

@Composable
fun BoxScope.VideoDurationBadge(durationMs: Int) {
    // Clipping comes before the background so the dark fill stays round.
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .size(46.dp)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.55f))
            .border(2.dp, Color.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "▶",
            color = Color.White,
            fontSize = 20.sp
        )
    }
    // Integer division drops the leftover milliseconds, so 59999 ms shows as 0:59 and anything
    // under 1000 ms counts as zero seconds.
    val totalSec = durationMs / 1000
    // Zero or negative seconds fall back to a plain label. Minutes never roll into hours, so
    // 125000 ms gives "2:05" and 3725 s gives "62:05".
    val label = if (totalSec <= 0) "🎬 Video" else "🎬 ${totalSec / 60}:${(totalSec % 60).toString().padStart(2, '0')}"
    // The first padding is an outer gap from the box edge, and the second pads the text inside the
    // rounded background.
    Text(
        text = label,
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(6.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Black.copy(alpha = 0.6f))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}

/**
 * A moment of the feed with its actions as plain callbacks (the card FeedItemComposable and MomentCardContent hand
 * on), drawn as the moments list's card: the author opens [onProfileClick], the image [onReplyImageClick]; the menu
 * adds "Düzenle" to one's own moment ([isMine]) and the likers and views when their handlers are given, and "Gizle".
 * [highlighted] shows the views without a handler. No other user is named on the card ([onUserClick]), and it has
 * no follow button ([isFollowed]).
 */
@Composable
fun MomentCard(
    moment: MomentDto,
    onProfileClick: () -> Unit,
    onLikeClick: () -> Unit,
    onCommentClick: () -> Unit,
    onShareClick: () -> Unit,
    onReportClick: () -> Unit,
    isMine: Boolean,
    isFollowed: Boolean,
    highlighted: Boolean = false,
    onHideClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onEditClick: () -> Unit,
    onUserClick: (com.pelvalin.app.data.net.UserDto, com.pelvalin.app.data.net.UserDto?) -> Unit,
    onLikeCountClick: (() -> Unit)?,
    onReplyImageClick: () -> Unit,
    onViewsClick: (() -> Unit)?,
) {
    val more = buildList<Pair<String, (MomentDto) -> Unit>> {
        if (isMine) add("Düzenle" to { onEditClick() })
        if (onLikeCountClick != null) add("Beğenenler" to { onLikeCountClick() })
        if (onViewsClick != null || highlighted) add("👁 ${moment.viewCount}" to { onViewsClick?.invoke() })
    }
    MomentCard(
        moment = moment.copy(mine = isMine), liked = moment.likedByMe,
        onLike = { onLikeClick() }, onComment = { onCommentClick() }, onShare = { onShareClick() },
        onOpen = { onReplyImageClick() }, onUser = { onProfileClick() }, onDelete = { onDeleteClick() },
        onReport = { onReportClick() }, onBlock = null, onDismiss = onHideClick, onGift = null, more = more,
    )
}

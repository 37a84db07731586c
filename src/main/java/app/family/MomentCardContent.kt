/*
 * Emits one MomentCard per moment into a lazy list and binds each shared per-moment callback to
 * its own moment. isMine and isFollowed apply to every card alike. The optional secondary and
 * tertiary callbacks reach the card as onLikeCountClick and onViewsClick only when they are
 * non-null, so cards otherwise get null. onReplyImageClick does not call back but stores the
 * moment in menuState for whoever observes it.
 */
package app.family

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.UserDto

// ── Lazy list helpers ────────────────────────────────────────────────────────

private fun LazyListScope.itemsIndexed(
    moments: List<MomentDto>,
    onProfileClick: (MomentDto) -> Unit,
    onLikeClick: (MomentDto) -> Unit,
    onCommentClick: (MomentDto) -> Unit,
    onShareClick: (MomentDto) -> Unit,
    onReportClick: (MomentDto) -> Unit,
    isMine: Boolean,
    isFollowed: Boolean,
    onHideClick: (MomentDto) -> Unit,
    onDeleteClick: (MomentDto) -> Unit,
    onEditClick: (MomentDto) -> Unit,
    onUserClick: (UserDto, UserDto?, MomentDto) -> Unit,
    onSecondaryClick: ((MomentDto) -> Unit)?,
    onTertiaryClick: ((MomentDto) -> Unit)?,
    menuState: MutableState<MomentDto?>,
) {
    // No key is passed, so Compose tracks items by position, and each slot reads its moment by
    // index.
    items(
        count = moments.size,
    ) { index ->
        val moment = moments[index]
        // Each wrapper lambda is remembered with the callback and the moment as keys, so it is
        // rebuilt only when one of them changes, for example when the caller passes a new
        // onLikeClick or the list holds a different moment at this index. onReplyImageClick is
        // keyed on the moment alone.
        MomentCard(
            moment = moment,
            onProfileClick = remember(onProfileClick, moment) {
                { onProfileClick(moment) }
            },
            onLikeClick = remember(onLikeClick, moment) {
                { onLikeClick(moment) }
            },
            onCommentClick = remember(onCommentClick, moment) {
                { onCommentClick(moment) }
            },
            onShareClick = remember(onShareClick, moment) {
                { onShareClick(moment) }
            },
            onReportClick = remember(onReportClick, moment) {
                { onReportClick(moment) }
            },
            isMine = isMine,
            isFollowed = isFollowed,
            onHideClick = remember(onHideClick, moment) {
                { onHideClick(moment) }
            },
            onDeleteClick = remember(onDeleteClick, moment) {
                { onDeleteClick(moment) }
            },
            onEditClick = remember(onEditClick, moment) {
                { onEditClick(moment) }
            },
            onUserClick = remember(onUserClick, moment) {
                { user: UserDto, ctx: UserDto? -> onUserClick(user, ctx, moment) }
            },
            onLikeCountClick = onSecondaryClick?.let { action ->
                remember(action, moment) { { action(moment) } }
            },
            onReplyImageClick = remember(moment) {
                { menuState.value = moment }
            },
            onViewsClick = onTertiaryClick?.let { action ->
                remember(action, moment) { { action(moment) } }
            },
        )
    }
}

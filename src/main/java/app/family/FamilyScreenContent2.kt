package app.family

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.feature.LoadingView
import com.pelvalin.app.data.net.MomentDto

/**
 * The moment feed's list content (CpSettingsContent's LazyColumn): a card per moment (FamilyItemRow) and, while
 * [showFooter], the footer that loads the next page. The slots keep CpSettingsContent's order; what the moments tab
 * hands into each is named on FamilyItemRow.
 */
class FamilyScreenContent2(
    private val items: List<MomentDto>,
    private val showFooter: Boolean,
    private val onItemClick: (MomentDto) -> Unit,
    private val onJoin: (MomentDto) -> Unit,
    private val onLeave: (MomentDto) -> Unit,
    private val onOpenChat: (MomentDto) -> Unit,
    private val onInvite: (MomentDto) -> Unit,
    private val isOwner: Boolean,
    private val isMember: Boolean,
    private val onKick: (MomentDto) -> Unit,
    private val onAccept: (MomentDto) -> Unit,
    private val onReject: (MomentDto) -> Unit,
    private val onRemove: (MomentDto, Int?, String?) -> Unit,
    private val onRefresh: (MomentDto) -> Unit,
    private val onOpenProfile: (MomentDto) -> Unit,
    private val chatState: MutableState<MomentDto?>,
    private val onRetry: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
    // Rows are keyed by moment id so they keep their state when items are inserted or reordered;
    // ids must be unique, because duplicate keys make the lazy list throw.
    items(items, key = { it.id }) { item ->
        FamilyItemRow(
            item,
            onItemClick,
            onJoin,
            onLeave,
            onOpenChat,
            onInvite,
            isOwner,
            isMember,
            onKick,
            onAccept,
            onReject,
            onRemove,
            onRefresh,
            onOpenProfile,
            chatState
        )
    }
    // Trailing footer after the list
    if (showFooter) {
        // The footer has no key, always comes after every moment row, and receives the whole
        // list.
        item {
            FamilyListFooter(items, onRetry)
        }
    }
}
}

/**
 * One moment of the feed, in the moments list's card (MomentCard): like, comment, share, the own "Sil" ([onDelete]),
 * "Şikayet et"; to staff ([canRemove], [canBan]) their "Sil" ([onStaffRemove]) and "Kişiyi banla", whose duration
 * dialog hands its answer to [onBan]; "Takipçilerle paylaş" on one's own moment ([onShareToFollowers]), the follow
 * entry on another's ([onFollow]); a tap on the photo [onOpen], on the author [onUser]; the 🎁 sets [giftTarget].
 */
@Composable
fun FamilyItemRow(
    moment: MomentDto,
    onLike: (MomentDto) -> Unit,
    onComment: (MomentDto) -> Unit,
    onShare: (MomentDto) -> Unit,
    onDelete: (MomentDto) -> Unit,
    onReport: (MomentDto) -> Unit,
    canRemove: Boolean,
    canBan: Boolean,
    onStaffRemove: (MomentDto) -> Unit,
    onShareToFollowers: (MomentDto) -> Unit,
    onOpen: (MomentDto) -> Unit,
    onBan: (MomentDto, Int?, String?) -> Unit,
    onUser: (MomentDto) -> Unit,
    onFollow: (MomentDto) -> Unit,
    giftTarget: MutableState<MomentDto?>,
) {
    // True while the ban dialog for the moment's author is open.
    val banning = remember { mutableStateOf(false) }
    val more = buildList<Pair<String, (MomentDto) -> Unit>> {
        if (moment.mine) add("Takipçilerle paylaş" to onShareToFollowers)
    }
    MomentCard(
        moment = moment, liked = moment.likedByMe,
        onLike = onLike, onComment = onComment, onShare = onShare,
        onOpen = onOpen, onUser = { onUser(moment) }, onDelete = onDelete,
        onReport = onReport, onBlock = null, onDismiss = null, onGift = { giftTarget.value = it }, more = more,
        onStaffRemove = onStaffRemove.takeIf { canRemove },
        onBan = if (canBan) { _: MomentDto -> banning.value = true } else null, onFollow = onFollow,
    )
    if (banning.value) {
        showBanDurationDialog(moment.author.displayName, { banning.value = false }, { days, reason ->
            banning.value = false
            onBan(moment, days, reason)
        })
    }
}

/** The feed's footer while a next page is to come: a loading mark, and [onLoadMore] once per list length. */
@Composable
fun FamilyListFooter(items: List<MomentDto>, onLoadMore: () -> Unit) {
    // The first commit's SuspendInvokeLambda runs the load once per list length.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(items.size, block = SuspendInvokeLambda(onLoadMore, null) as suspend CoroutineScope.() -> Unit)
    LoadingView(Modifier)
}

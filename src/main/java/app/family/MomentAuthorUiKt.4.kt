package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feature.EmptyState
import app.feature.LoadingState
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.ui.ChubToolbar
import app.ui.MessageSnackbarEffect
import app.ui.rememberOpenAction
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto

val AmberAccent = Color(4294938368L)

@Composable
fun momentItem(
    state: AppState,
    momentId: Long,
    actions: AppNavigator,
) {
    // The key ties one CommentSession to each momentId. Without it, a second moment screen in the
    // same store would reuse the first moment's session. The factory runs only when no session
    // exists yet for that key.
    val vm = viewModel<CommentSession>(key = "moment-$momentId") {
        CommentSession(state, momentId)
    }
    val ui by vm.uiState.collectAsState()
    val snack = remember { SnackbarHostState() }
    var showReport by remember { mutableStateOf(false) }
    var showGift by remember { mutableStateOf(false) }
    var commentText by remember { mutableStateOf("") }
    val openAction = rememberOpenAction(state)
    MessageSnackbarEffect(ui.message, snack, vm::consumeMessage)
    Box(
        Modifier.fillMaxSize().background(PaletteTheme.transitionBrush).background(backgroundGradient()),
    ) {
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            ChubToolbar("An", actions::back)
            val m = ui.moment
            // The gone flag is checked before the null moment, so a moment that can no longer be
            // shown gets the empty state instead of a loading spinner that never ends.
            if (ui.gone) {
                EmptyState(android.support.v4.media.session.b_2.d0(), "Bu an art\u0131k g\u00f6r\u00fcnt\u00fclenemiyor",
                    null, Modifier.weight(1f))
            } else if (m == null) {
                LoadingState(Modifier.weight(1f))
            } else {
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    item {
                        MomentCard(
                            moment = m, liked = ui.liked,
                            onLike = vm::like, onComment = { vm.loadComments() }, onShare = {},
                            onOpen = {}, onUser = openAction, onDelete = {},
                            onReport = { showReport = true }, onBlock = { vm.blockAuthor(it) },
                            onDismiss = {}, onGift = { showGift = true },
                        )
                    }
                }
            }
            if (m != null) {
                // Yorum ücreti sıfırdan büyükse bakiyeden düşeceği gösterilir.
                val price = m.commentPrice
                // A price of zero or below is treated as free.
                Text(
                    text = if (price > 0)
                        "\ud83d\udc8e Yorum yapmak $price elmas \u00b7 g\u00f6nderince bakiyenden d\u00fc\u015fer"
                    else "Kendi durumuna yorum \u00fccretsiz",
                    color = if (price > 0) PaletteTheme.colors.highlight
                    else PaletteTheme.colors.textMuted,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.fillMaxWidth()
                        .background(PaletteTheme.colors.surface, RectangleShape)
                        .padding(start = 16.dp, top = 6.dp, end = 16.dp),
                )
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(PaletteTheme.colors.surface, RectangleShape)
                        .imePadding()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BasicTextField(
                        value = commentText, onValueChange = { commentText = it },
                        textStyle = TextStyle(PaletteTheme.colors.textPrimary, 15.sp),
                        cursorBrush = SolidColor(PaletteTheme.cursorColor),
                        modifier = Modifier.weight(1f).clip(RoundedCornerShape(20.dp))
                            .background(PaletteTheme.colors.input, RectangleShape)
                            .padding(horizontal = 14.dp, vertical = 11.dp),
                    ) { inner ->
                        inner()
                    }
                    // The button stays disabled for blank text and while a post is in flight, so a
                    // double tap cannot send the same comment twice.
                    Button(
                        enabled = commentText.isNotBlank()
                                && !ui.commenting, onClick = { vm.postComment(commentText) {
                                    // The field is cleared only through the callback that
                                    // postComment receives, not on tap.
                                    commentText = ""
                                } },
                    ) {
                        Text("G\u00f6nder")
                    }
                }
            }
        }
        // The snackbar is declared last in the Box, so it draws over the toolbar and list.
        SnackbarHost(
            snack,
            Modifier.align(Alignment.TopCenter).navigationBarsPadding().padding(top = 60.dp),
        )
    }
    if (showReport) ReportDialog(
        { showReport = false },
        { reason -> showReport = false; vm.report(reason) },
    )
    // This re-reads ui.moment because m is scoped to the Column. The gift dialog stays hidden
    // until a moment is loaded, even if showGift is already true.
    val giftMoment = ui.moment
    if (showGift && giftMoment != null) GiftDialog(
        giftMoment,
        { showGift = false },
        actions::openRecharge,
    )
}
/**
 * Five two-colour pairs; the last pair repeats one colour, so it renders flat.
 */
val AvatarGradients = listOf(
    listOf(PaletteTheme.accent, Color(4283215696L)),
    listOf(Color(4281694498L), Color(4284042539L)),
    listOf(Color(4290654323L), Color(4294067823L)),
    listOf(Color(4288375506L), Color(4280545136L)),
    listOf(Color(4281164695L), Color(4281164695L)),
)
@Composable
fun momentList(
    items: List<MomentDto>?,
    mine: Boolean, emptyTitle: String,
    emptySubtitle: String, onMore: () -> Unit,
    onLike: (MomentDto) -> Unit, onOpen: (MomentDto) -> Unit, onUser: (MomentDto) -> Unit,
    onDelete: (MomentDto) -> Unit, onReport: (MomentDto) -> Unit, modifier: Modifier = Modifier, likedIds: Boolean, gates: Boolean, onComment: (MomentDto) -> Unit,
    onShare: (MomentDto) -> Unit, onRetry: (MomentDto) -> Unit, onPage: (Boolean, Int, (Int) -> Unit) -> Unit, onBlock: (MomentDto) -> Unit,
    onDismissCard: () -> Unit, onGift: (MomentDto) -> Unit,
) {
    // Hediye penceresi açık olan an; kapalıyken null.
    val giftTarget = remember { mutableStateOf<MomentDto?>(null) }
    when {
        // A null list means still loading and an empty list means nothing to show; only a
        // non-empty list reaches the LazyColumn.
        items == null -> LoadingState(modifier.fillMaxSize())
        items.isEmpty() -> EmptyState(
            android.support.v4.media.session.b_2.d0(), emptyTitle, emptySubtitle, modifier,
        )
        else -> MomentListContainer {
            LazyColumn(
                modifier = modifier,
                contentPadding = PaddingValues(start = 12.dp, top = 24.dp, end = 12.dp, bottom = 104.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Keying by id keeps each card's state with its moment when the list changes. Lazy
                // lists throw on duplicate keys, so ids must be unique within items.
                items(items, key = { it.id }) { dto ->
                    MomentCard(
                        moment = dto, liked = likedIds,
                        onLike = onLike, onComment = onComment, onShare = onShare,
                        onOpen = onOpen, onUser = onUser, onDelete = onDelete,
                        onReport = onReport, onBlock = onBlock,
                        onDismiss = onMore, onGift = { giftTarget.value = it; onGift(it) },
                    )
                }
            }
        }
    }
    // The dialog shows while giftTarget is non-null, and closing it sets giftTarget back to null.
    giftTarget.value?.let { GiftDialog(it, { giftTarget.value = null }, onDismissCard) }
}

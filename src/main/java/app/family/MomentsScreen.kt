package app.family

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import com.pelvalin.app.data.net.GununDurumuItem
import com.pelvalin.app.data.net.StoryUserDto
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import app.login.composableAs
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.admin.Restarted
import app.ui.ActionRow
import app.components.MessageSnackbar
import app.feature.LoadingView
import app.nav.AppNavigator
import app.notifications.rememberOpenAction
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.CompositionLocalProvider
import app.lists.LocalCommentDelete
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewModelScope
import app.palette.appColors
import app.ui.rows.SheetContent
import com.pelvalin.app.data.net.CommentDto
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * The main screen's moments tab: everyone's moments (MomentFeedViewModel with no user) in the first commit's feed
 * (CpSettingsContent), and a button that opens the post dialog.
 */
@Composable
fun momentsScreen(state: AppState, nav: AppNavigator) {
    val viewModel = viewModel(key = "moments-feed") { MomentFeedViewModel(state, null) }
    val ui = viewModel.feedState.collectAsState().value
    val snackbarHost = remember { SnackbarHostState() }
    val reported = remember { mutableStateOf<MomentDto?>(null) }
    val posting = remember { mutableStateOf(false) }
    val giftTarget = remember { mutableStateOf<MomentDto?>(null) }
    val commenting = remember { mutableStateOf<MomentDto?>(null) }
    val openAction = rememberOpenAction(state)
    MessageSnackbar(ui.message, snackbarHost, viewModel::consumeMessage)
    // A moment opened from here is read again on return (PendingTimeCoroutine, as userMomentsScreen does).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = PendingTimeCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Above the list: the stories of the people who have one (StoriesLoader), each opening the stories viewer, and
    // the day's top moment (DailyStatusFetch), which opens that moment.
    val stories = remember { mutableStateOf<List<StoryUserDto>>(emptyList()) }
    val daily = remember { mutableStateOf<GununDurumuItem?>(null) }
    val openedStory = remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(ui.items) {
        StoriesLoader(state, stories)()
        DailyStatusFetch(state, daily).invoke()
    }
    // Videos play in their cards (MomentVideoItem) through the host's player.
    HostVideoPlayer { Column(Modifier.fillMaxSize()) {
        if (stories.value.isNotEmpty() || daily.value != null) {
            LazyRow(contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                daily.value?.let { item -> item { dailyStatusCard(item, Modifier.size(62.dp, 84.dp)) { nav.openMoment(item.id) } } }
                items(stories.value.size) { index ->
                    val person = stories.value[index]
                    adBanner(person.author.avatarUrl, person.author.displayName) { openedStory.value = index }
                }
            }
        }
        Box(Modifier.weight(1f)) {
        val items = ui.items
        // The first commit's feed (CpSettingsContent → FamilyScreenContent2) with this view model's actions in its
        // slots, in FamilyItemRow's order, the like, delete, staff removal, share and follow as the first commit's
        // method references (CallableRefAdapter codes 2, 4, 6, 7, 8); a tap on a locked photo unlocks it.
        if (items == null) LoadingView(Modifier.fillMaxSize())
        // An empty feed's notice is the first commit's ChatBubbleComposable kind 2 (ComposeWidgets.formField).
        else if (items.isEmpty()) ChatBubbleComposable(Icons.Filled.PhotoLibrary, "Hen\u00fcz an yok", null, Modifier, null, null, 0, 0).invoke(currentComposer, 0)
        else Restarted(CpSettingsContent(
            Modifier.navigationBarsPadding(), items, CallableRefAdapter(viewModel, 2), { m: MomentDto -> commenting.value = m },
            openAction, CallableRefAdapter(viewModel, 4), { m: MomentDto -> reported.value = m }, viewModel.canModerate() || viewModel.canManage(),
            viewModel.canManage(), CallableRefAdapter(viewModel, 6), CallableRefAdapter(viewModel, 7),
            { m: MomentDto -> if (m.locked) viewModel.unlock(m) else MomentClickHandler(viewModel, nav)(m) }, viewModel::ban,
            { m: MomentDto -> nav.openUser(m.author.userId) }, CallableRefAdapter(viewModel, 8), ui.nextBeforeId != null, viewModel::loadMore, giftTarget,
        ))
        FloatingActionButton({ posting.value = true }, Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 104.dp)) {
            // The first commit's post action (TextStyles.shareMomentLambda, SocialDialogContent 25: "An paylaş").
            composableAs<@Composable () -> Unit>(TextStyles.`shareMomentLambda$delegate`)()
        }
        SnackbarHost(snackbarHost, Modifier.align(Alignment.BottomCenter).navigationBarsPadding())
    } } }
    openedStory.value?.let { index ->
        val people = stories.value.mapNotNull { it.items.firstOrNull() }
        // The first commit's restart lambda of viewersSheet (ChatBubbleComposable kind 0) draws the viewer.
        ChatBubbleComposable(people, stories.value.flatMap { it.items }, index, { openedStory.value = null }, { m: Any? -> viewModel.trackView(m as MomentDto) },
            { m: Any? -> openedStory.value = null; nav.openMoment((m as MomentDto).id) }, { m: Any? -> openedStory.value = null; nav.openUser((m as MomentDto).author.userId) }, 0, 0,
        ).invoke(currentComposer, 0)
    }
    if (posting.value) {
        // The dialog's link goes as the moment's link, and its story switch posts a story.
        showPostDialog(ui.posting, { posting.value = false }, { caption, photo, blurred, link, poster, story ->
            viewModel.publish(caption, photo, blurred, link, poster, story) { posting.value = false }
        }, false, viewModel, null, null)
    }
    // The 💬 of a card opens its comments sheet; on closing, the card reads its count again.
    commenting.value?.let { moment ->
        momentCommentsSheet(state, moment) {
            commenting.value = null
            viewModel.viewModelScope.launch { runCatching { viewModel.getMoment(moment.id) }.onSuccess(viewModel::replaceMoment) }
        }
    }
    // The 🎁 of a card opens its gift sheet; a short wallet goes to the recharge.
    giftTarget.value?.let { MomentGiftDialog(it, { giftTarget.value = null }, nav::openRecharge) }
    reported.value?.let { moment -> ReportDialog({ reported.value = null }, MomentReportHandler(viewModel, moment, reported)::invoke) }
}

/**
 * The comments sheet of [moment], the first commit's SheetContent kind 2: its comments as FetchCommentsJob reads them,
 * the draft and "Gönder" (SendCommentAction, the first commit's ActionRunner kind 8 → PostCommentAction); one's own
 * comment's "Sil" (DeleteCommentAction).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun momentCommentsSheet(state: AppState, moment: MomentDto, onDismiss: () -> Unit) {
    val comments = remember(moment.id) { mutableStateOf<List<CommentDto>?>(null) }
    val error = remember(moment.id) { mutableStateOf<String?>(null) }
    val draft = remember(moment.id) { mutableStateOf("") }
    val sending = remember(moment.id) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(moment.id) { FetchCommentsJob(state, moment, comments)() }
    // One's own comment is deleted as on the moment page: DeleteCommentAction through the moment's DetailViewModel.
    val detail = viewModel<DetailViewModel>(key = "moment-${moment.id}") { DetailViewModel(state, moment.id) }
    val delete = remember(detail) { { c: CommentDto -> detail.deleteComment(c) { comments.value = comments.value?.minus(c) } } }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = appColors.sheet) {
        if (comments.value == null) LoadingView(Modifier.fillMaxWidth().height(120.dp))
        else key(moment.id) { CompositionLocalProvider(LocalCommentDelete provides delete) {
            SheetContent(comments, error, draft, sending, state, moment, scope)(this, currentComposer, 0)
        } }
    }
}

/**
 * The moment page opened from the moments list: the first commit's pager over the list the tab holds, from the tapped
 * moment on; each page is a [MomentPageItem], each settled page's view counted by [MomentViewTracker], the list's
 * next page asked for near its end. Its 🎁 and 💬
 * open the list's gift and comments sheets.
 */
@Composable
internal fun momentPager(state: AppState, feed: MomentFeedViewModel, momentId: Long, nav: AppNavigator) {
    val ui = feed.feedState.collectAsState().value
    val moments = ui.items.orEmpty()
    val pagerState = rememberPagerState(moments.indexOfFirst { it.id == momentId }.coerceAtLeast(0)) { moments.size }
    val expanded = remember { mutableStateOf<MomentDto?>(null) }
    val giftTarget = remember { mutableStateOf<MomentDto?>(null) }
    val commenting = remember { mutableStateOf<MomentDto?>(null) }
    val viewCounts = remember { mutableStateMapOf<Long, Long>() }
    val context = LocalContext.current
    // The ids already seen on this device, as the tracker saves them.
    val seenIds = remember {
        context.getSharedPreferences("durum_kaydirma", 0).getString("gorulen", null).orEmpty()
            .split(',').mapNotNullTo(LinkedHashSet()) { it.toLongOrNull() }
    }
    LaunchedEffect(pagerState.currentPage, moments.size) {
        MomentViewTracker(moments, pagerState, seenIds, context, state, viewCounts).track()
    }
    // Near the list's end the pager asks for its next page (PrefetchNearEndAction), as the list does at its end.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(pagerState.currentPage, moments.size, block = PrefetchNearEndAction(
        ui.nextBeforeId != null, pagerState, moments, feed::loadMore, null) as suspend CoroutineScope.() -> Unit)
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        VerticalPager(pagerState, Modifier.fillMaxSize(), key = { moments[it].id }) { index ->
            // A tap on a locked photo opens it, as the list's tap does; one's own moment is shared to the followers. The
            // follow and the like are the first commit's method references (CallableRefAdapter codes 11, 12).
            @Suppress("UNCHECKED_CAST")
            MomentPageItem(
                moments, pagerState, { _ -> expanded.value?.takeIf { it.locked }?.let(feed::unlock) }, expanded,
                { m -> nav.openUser(m.author.userId) }, CallableRefAdapter(feed, 11) as (MomentDto) -> Unit, viewCounts,
                CallableRefAdapter(feed, 12) as (MomentDto) -> Unit,
                { m -> if (m.mine) feed.shareToFollowers(m) }, giftTarget, commenting,
            )(this, index)
        }
        Box(Modifier.statusBarsPadding()) { ActionRow("An", nav::back) }
    }
    giftTarget.value?.let { MomentGiftDialog(it, { giftTarget.value = null }, nav::openRecharge) }
    commenting.value?.let { moment ->
        momentCommentsSheet(state, moment) {
            commenting.value = null
            feed.viewModelScope.launch { runCatching { feed.getMoment(moment.id) }.onSuccess(feed::replaceMoment) }
        }
    }
}

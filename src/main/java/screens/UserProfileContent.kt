package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.family.MomentFeedViewModel
import app.family.MomentItemContent
import app.family.showPostDialog
import app.family.ChatBubbleComposable
import app.nav.AppNavigator
import app.social.FollowUserUpdater
import app.social.LoadStoryUsers
import app.social.MessageToastEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import app.social.StoryViewerContent
import app.social.UserViewModel
import app.theme.appBackgroundBrush
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.launch

/**
 * The profile of [userId] (route "user/{userId}", and the own profile tab [embedded], whose [onTopAction] opens its
 * menu sheet): the first commit's ProfileContent (header, follow, menu, stories row, media tabs) through its list
 * content StoryViewerContent, then the user's moments of the chosen tab, each the first commit's MomentItemContent.
 * A story opens in the stories viewer; one's own "+" posts a story.
 */
@Composable
fun UserProfileContent(state: AppState, userId: Long, actions: AppNavigator, embedded: Boolean, onTopAction: (() -> Unit)? = null) {
    val vm = viewModel(key = "user-$userId") { UserViewModel(state, userId) }
    val ui by vm.userFlow.collectAsState()
    // Back on screen (after a profile edit, a follow elsewhere) the profile is loaded again, unless a load still runs.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { if (!vm.userState.value.loading) vm.loadData() }
    val moments = viewModel(key = "moments-user-$userId") { MomentFeedViewModel(state, userId) }
    val feed by moments.feedState.collectAsState()
    val me by state.profileState.collectAsState()
    val isSelf = me?.id == userId
    val menuExpanded = remember { mutableStateOf(false) }
    val meState = remember { mutableStateOf(me) }.apply { value = me }
    val userState = remember { mutableStateOf(ui) }.apply { value = ui }
    val followerCount = remember { mutableStateOf<Int?>(null) }
    val stories = remember { mutableStateOf<List<Any>>(emptyList()) }
    val selectedStory = remember { mutableStateOf<Int?>(null) }
    val storyPicker = remember { mutableStateOf(false) }
    val tab = remember { mutableIntStateOf(0) }
    // The profile's notices (a CP offer sent, a report taken, a block) show as a toast (MessageToastEffect).
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(ui.message, block = MessageToastEffect(userState, context, vm, null) as suspend CoroutineScope.() -> Unit)
    // The user's stories, read again as the moments change (the first commit's LoadStoryUsers).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(userId, feed.items, block = LoadStoryUsers(userId, stories, state) as suspend CoroutineScope.() -> Unit)
    // After the toggle's answer the user is read again, so a reload on resume that lands late can't draw it back.
    val onFollow = {
        ui.user?.let { user ->
            vm.userState.value = ui.copy(busy = true)
            vm.viewModelScope.launch { FollowUserUpdater(vm, user)(); vm.loadData() }
        }
        Unit
    }
    // The media tabs: all, photos, videos, stories.
    val shown = feed.items.orEmpty().filter {
        when (tab.intValue) {
            1 -> it.imageUrl != null && it.video == null
            2 -> it.video != null
            3 -> it.storyUntil != null
            else -> true
        }
    }
    LazyColumn(Modifier.fillMaxSize().background(appBackgroundBrush())) {
        StoryViewerContent(
            ui.user, state, isSelf, onFollow, actions::openProfileEdit, actions, vm, embedded, { onTopAction?.invoke() },
            menuExpanded, meState, userState, followerCount, stories, selectedStory, storyPicker, tab,
        )(this)
        val open = MomentItemContent(shown, { actions.openMoment(it.id) }, { actions.openUser(it.author.userId) }, moments::toggleLike)
        items(shown.size, key = { shown[it].id }) { index -> open(this, index, currentComposer, 0) }
    }
    @Suppress("UNCHECKED_CAST")
    val all = stories.value as List<MomentDto>
    selectedStory.value?.let(all::getOrNull)?.let { story ->
        // The first commit's restart lambda of viewersSheet (ChatBubbleComposable kind 0) draws the viewer.
        ChatBubbleComposable(listOf(story), all, 0, { selectedStory.value = null }, { m: Any? -> moments.trackView(m as MomentDto) },
            { m: Any? -> actions.openMoment((m as MomentDto).id) }, { m: Any? -> actions.openUser((m as MomentDto).author.userId) }, 0, 0,
        ).invoke(currentComposer, 0)
    }
    if (storyPicker.value) {
        showPostDialog(feed.posting, { storyPicker.value = false }, { caption, photo, blurred, link, poster, _ ->
            moments.publish(caption, photo, blurred, link, poster, true) { storyPicker.value = false }
        }, true, moments, null, null)
    }
}

package app.room

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.login.composableAs
import app.social.reportReasons
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import android.support.v4.media.session.A
import android.support.v4.media.session.B
import app.room3.RoomVideoUi
import app.room3.RoomViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * The room's watch-together player: a YouTube player view ([PlayerViewFactory]) over the room's video. Each new read of
 * the room's video ([RoomViewModel.videoState]) goes to the player through [PlaybackSessionUpdate], [PlaybackSyncLoop]
 * keeps it in step while the player exists, and the player's callbacks reach the room through [RoomPlayerListener];
 * the host's own plays and pauses go to the room. The player is set up by the first commit's HostScreenLambda kind 0. The host
 * adds a video link through [ReportSheet]. The title row and the player's menu (the first commit's [DropdownMenuContent]) are R8's b_2.A.
 */
@Composable
fun RoomVideoPlayer(viewModel: RoomViewModel, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val snapshot by viewModel.videoState.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val sync = remember(viewModel) { VideoPlaybackState() }
    val player = remember { mutableStateOf<YouTubePlayer?>(null) }
    val ready = remember { mutableStateOf(false) }
    val unavailable = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val position = remember { mutableLongStateOf(0L) }
    val resync = remember { mutableStateOf(false) }
    val syncing = remember { mutableStateOf(false) }
    val drift = remember { mutableStateOf(false) }
    val room = remember { mutableStateOf(RoomVideoUi(0L, null)) }
    val playerView = remember(context) { YouTubePlayerView(context).apply { enableAutomaticInitialization = false } }
    SideEffect { sync.canControl = uiState.isHost }
    LaunchedEffect(viewModel) { viewModel.startVideo() }
    // The first commit's HostScreenLambda kind 0 sets the player up (no controls, no related videos, no annotations,
    // no fullscreen button; a failed setup shows its message), watches the lifecycle and tears it all down.
    DisposableEffect(playerView, owner) {
        HostScreenLambda(playerView, sync, owner, player, viewModel, ready, unavailable, message, position, context, ready, resync)(this) as DisposableEffectResult
    }
    LaunchedEffect(snapshot, player.value) {
        room.value = RoomVideoUi(snapshot?.rev ?: 0L, snapshot?.video)
        PlaybackSessionUpdate(sync, viewModel, player, room, syncing).update()
    }
    LaunchedEffect(player.value) { PlaybackSyncLoop(viewModel, sync, position, player, resync, syncing, drift).run() }
    // The player's menu (DropdownMenuContent): the host changes, removes or hides the video, a listener reports it.
    val menuOpen = remember { mutableStateOf(false) }
    val adding = remember { mutableStateOf(false) }
    val hidden = remember { mutableStateOf(false) }
    Column(modifier) {
        @Suppress("UNCHECKED_CAST")
        if (!hidden.value) AndroidView(PlayerViewFactory(playerView, 0) as (Context) -> YouTubePlayerView, Modifier.fillMaxWidth())
        val video = snapshot?.video
        // The title row, its menu and the remove and report dialogs: R8's b_2.A (RoomVideoActionInvoker) and b_2.D.
        if (video != null) A(
            uiState.isHost, { menuOpen.value = !menuOpen.value }, video, menuOpen.value, viewModel.appContainer.api,
            viewModel.roomId, { adding.value = true }, { hidden.value = !hidden.value }, { viewModel.clearVideo() },
        )
        message.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The host puts a video link into the room through the add dialog (R8's b_2.B: ReportSheet, the link's preview, then addVideo); a new video shows again if I had hidden it.
        B(
            viewModel, viewModel.appContainer.api, viewModel.roomId, uiState.isHost, adding.value,
            { adding.value = true }, { adding.value = false }, { hidden.value = false },
        )
    }
}

package app.room

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import app.room3.RoomVideoUi
import app.room3.RoomViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlin.jvm.internal.Ref

/**
 * The room's watch-together player: a YouTube player view ([PlayerViewFactory]) over the room's video. Each new read of
 * the room's video ([RoomViewModel.videoState]) goes to the player through [PlaybackSessionUpdate], [PlaybackSyncLoop]
 * keeps it in step while the player exists, and the player's callbacks reach the room through [RoomPlayerListener];
 * the host's own plays and pauses go to the room. The player is set up as HostScreenLambda's kind 0 does it. The host
 * adds a video link through [ReportSheet].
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
    DisposableEffect(playerView, owner) {
        val listener = RoomPlayerListener(player, sync, viewModel, ready, unavailable, message, position)
        // Player options: no controls, no related videos, no annotations, no fullscreen button
        runCatching { playerView.initialize(listener, IFramePlayerOptions.Builder().controls(0).rel(0).ivLoadPolicy(3).fullscreen(0).build()) }
            .onFailure {
                ready.value = true
                message.value = "Video oynatıcı açılamadı (Android System WebView'i güncelle)"
                unavailable.value = true
            }
        owner.lifecycle.addObserver(playerView)
        // A stop holds syncing; the resume after it asks the sync loop for a full resync.
        val observer = LifecycleStateBinder(sync, Ref.BooleanRef(), resync, 0)
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
            owner.lifecycle.removeObserver(playerView)
            playerView.release()
        }
    }
    LaunchedEffect(snapshot, player.value) {
        room.value = RoomVideoUi(snapshot?.rev ?: 0L, snapshot?.video)
        PlaybackSessionUpdate(sync, viewModel, player, room, syncing).update()
    }
    LaunchedEffect(player.value) { PlaybackSyncLoop(viewModel, sync, position, player, resync, syncing, drift).run() }
    Column(modifier) {
        @Suppress("UNCHECKED_CAST")
        AndroidView(PlayerViewFactory(playerView, 0) as (Context) -> YouTubePlayerView, Modifier.fillMaxWidth())
        snapshot?.video?.title?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
        message.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The host puts a video link into the room through the add dialog (ReportSheet: the link's preview, then addVideo).
        if (uiState.isHost) {
            val adding = remember { mutableStateOf(false) }
            TextButton(onClick = { adding.value = true }) { Text("🎬 Video ekle") }
            if (adding.value) ReportSheet(viewModel, "") { adding.value = false }
        }
    }
}

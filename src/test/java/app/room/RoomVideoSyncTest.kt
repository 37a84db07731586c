package app.room

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.Rule
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.room3.RoomVideoUi
import app.room3.RoomViewModel
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.VideoControlBody
import com.pelvalin.app.data.net.VideoUrlBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The room video follows the room: the session update loads the room's playing video into the
 * player and pauses it with the room; a controlling side's own pause goes to the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomVideoSyncTest : ServerTest() {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun View.players(): List<YouTubePlayerView> =
        if (this is YouTubePlayerView) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).players() } }.orEmpty()

    @Test
    fun theRoomPlayerLoadsTheRoomsVideo() {
        state.signInAsGuest("player-device")
        val roomId = runBlocking { state.api.createRoom(CreateRoomBody("Sinema")).id.also { state.api.setVideo(it, VideoUrlBody("https://youtu.be/dQw4w9WgXcQ")) } }
        val viewModel = ViewModelProvider(store, viewModelFactory { initializer { RoomViewModel(state, roomId) } })[RoomViewModel::class.java]
        compose.setContent { RoomVideoPlayer(viewModel) }
        compose.waitUntil(5_000) { viewModel.videoState.value?.video?.videoId == "dQw4w9WgXcQ" }
        assertEquals(1, compose.activity.window.decorView.players().size)
    }

    @Test
    fun thePlayerFollowsTheRoomAndTheControllersPauseReachesIt() {
        state.signInAsGuest("host-device")
        val roomId = runBlocking {
            val id = state.api.createRoom(CreateRoomBody("Film gecesi")).id
            state.api.setVideo(id, VideoUrlBody("https://youtu.be/dQw4w9WgXcQ"))
            state.api.controlVideo(id, VideoControlBody("play"))
            id
        }
        val viewModel = ViewModelProvider(store, viewModelFactory { initializer { RoomViewModel(state, roomId) } })[RoomViewModel::class.java]
        val calls = mutableListOf<String>()
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YouTubePlayer::class.java)) { _, method, args ->
            calls += method.name + args.orEmpty().toList()
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as YouTubePlayer
        val sync = VideoPlaybackState()
        val room = mutableStateOf(runBlocking { state.api.roomVideo(roomId) }.let { RoomVideoUi(it.rev, it.video) })
        val update = PlaybackSessionUpdate(sync, viewModel, mutableStateOf(player), room, mutableStateOf(false))

        update.update()
        assertEquals("loadVideo", calls.single().substringBefore('['))
        assertEquals("dQw4w9WgXcQ", sync.videoId)

        calls.clear()
        room.value = runBlocking { state.api.controlVideo(roomId, VideoControlBody("pause")) }.let { RoomVideoUi(it.rev, it.video) }
        sync.state = PlaybackState.OYNUYOR
        update.update()
        assertEquals(listOf("seekTo", "pause"), calls.map { it.substringBefore('[') })

        // The host plays the room again; its player reports its own pause, which the room then takes.
        room.value = runBlocking { state.api.controlVideo(roomId, VideoControlBody("play")) }.let { RoomVideoUi(it.rev, it.video) }
        sync.video = room.value.video
        sync.canControl = true
        sync.lastActionAt = android.os.SystemClock.elapsedRealtime() - 2_000L
        RoomPlayerListener(mutableStateOf(player), sync, viewModel, mutableStateOf(false), mutableStateOf(false), mutableStateOf(null), mutableLongStateOf(0))
            .onStateChange(player, PlayerConstants.PlayerState.PAUSED)
        idleUntil { runBlocking { state.api.roomVideo(roomId) }.video?.state == "paused" }
    }
}

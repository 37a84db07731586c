/*
 * Checks that the room's video player follows the room's server-side video and sends the
 * controlling side's own actions back to it. Some tests run the real composables, such as
 * RoomVideoPlayer and RoomContent, and check the server's roomVideos and reports records. Another
 * test drives PlaybackSessionUpdate and RoomPlayerListener by hand with a recording proxy in place
 * of the YouTube player. Each call of PlaybackSessionUpdate.update() compares the room state
 * against VideoPlaybackState and issues player commands, and the listener turns a player state
 * change into a room control call. All server reads and writes go through state.api inside
 * runBlocking, while idleUntil waits for the asynchronous results on the main looper.
 */
package app.room

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.room3.RoomContent
import com.pelvalin.app.data.net.VideoModeBody
import com.pelvalin.app.waitForText
import org.junit.Assert.assertNull
import stubs.server.roomVideos
import stubs.server.admin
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
 * player and pauses it with the room; a controlling side's own pause goes to the room. The host
 * adds the video on the room screen through the add dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomVideoSyncTest : ServerTest() {
    /**
     * An activity-backed rule, because the tests read the activity's decor view for player views
     * and its clipboard service.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Depth-first walk of the view tree that collects YouTubePlayerView instances and does not
     * descend into them; a leaf that is not a player contributes an empty list.
     */
    private fun View.players(): List<YouTubePlayerView> =
        if (this is YouTubePlayerView) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).players() } }.orEmpty()

    @Test
    fun theRoomPlayerLoadsTheRoomsVideo() {
        state.signInAsGuest("player-device")
        val roomId = runBlocking { state.api.createRoom(CreateRoomBody("Sinema")).id.also { state.api.setVideo(it, VideoUrlBody("https://youtu.be/dQw4w9WgXcQ")) } }
        // A viewer's player: the owner's would take the test player's error for an unplayable video and clear it.
        state.signInAsGuest("player-viewer")
        // The view model lives in the test's store, so RoomVideoPlayer and the test's checks read
        // the same instance.
        val viewModel = ViewModelProvider(store, viewModelFactory { initializer { RoomViewModel(state, roomId) } })[RoomViewModel::class.java]
        compose.setContent { RoomVideoPlayer(viewModel) }
        // The room's read resumes on the main looper, which compose's waitUntil does not run unless the condition reads
        // the node tree: idleUntil runs it.
        idleUntil { viewModel.videoState.value?.video?.videoId == "dQw4w9WgXcQ" }
        assertEquals("dQw4w9WgXcQ", viewModel.videoState.value?.video?.videoId)
        // Exactly one player view must be attached once the video id has arrived.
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
        // A dynamic proxy of the YouTubePlayer interface logs each call as its method name
        // followed by its argument list, so checks strip everything from '[' on.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YouTubePlayer::class.java)) { _, method, args ->
            calls += method.name + args.orEmpty().toList()
            // A method returning primitive boolean cannot take null (unboxing would throw), so it
            // gets false; every other method returns null.
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as YouTubePlayer
        val sync = VideoPlaybackState()
        // Room state built from the server's current read: its revision and video, as the screen
        // would hold them.
        val room = mutableStateOf(runBlocking { state.api.roomVideo(roomId) }.let { RoomVideoUi(it.rev, it.video) })
        val update = PlaybackSessionUpdate(sync, viewModel, mutableStateOf(player), room, mutableStateOf(false))

        // First update with an empty VideoPlaybackState: the only player call is loadVideo, and
        // sync records the loaded id.
        update.update()
        assertEquals("loadVideo", calls.single().substringBefore('['))
        assertEquals("dQw4w9WgXcQ", sync.videoId)

        calls.clear()
        // Pausing on the server gives a new revision and a paused video; sync is marked OYNUYOR,
        // so the update must seek and then pause, in that order.
        room.value = runBlocking { state.api.controlVideo(roomId, VideoControlBody("pause")) }.let { RoomVideoUi(it.rev, it.video) }
        sync.state = PlaybackState.OYNUYOR
        update.update()
        assertEquals(listOf("seekTo", "pause"), calls.map { it.substringBefore('[') })

        // The host plays the room again; its player reports its own pause, which the room then takes.
        room.value = runBlocking { state.api.controlVideo(roomId, VideoControlBody("play")) }.let { RoomVideoUi(it.rev, it.video) }
        sync.video = room.value.video
        sync.canControl = true
        // Uses elapsedRealtime, a monotonic clock, and dates the last local action 2 000 ms before
        // now.
        sync.lastActionAt = android.os.SystemClock.elapsedRealtime() - 2_000L
        // The player reports PAUSED to the listener; with canControl true the listener forwards
        // it, and the test passes once the server's video state reads "paused".
        RoomPlayerListener(mutableStateOf(player), sync, viewModel, mutableStateOf(false), mutableStateOf(false), mutableStateOf(null), mutableLongStateOf(0))
            .onStateChange(player, PlayerConstants.PlayerState.PAUSED)
        idleUntil { runBlocking { state.api.roomVideo(roomId) }.video?.state == "paused" }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the player and its add button below the room's seats and panels, on a wide phone
    fun theHostAddsAVideoLinkOnTheRoomScreenAndARefusedLinkKeepsTheDialogWithTheServersWord() {
        state.signInAsGuest("video-add-host")
        // Video mode with four seats is what puts the add button on the room screen.
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Sinema")).also { state.api.goLive(it.id); state.api.startVideoMode(it.id, VideoModeBody(seatCount = 4)) } }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("🎬 Video ekle")
        // A link the app reads but the server refuses, copied before the dialog opens: the dialog takes it into its field
        // (ReportSheet's prefill from the clipboard), nothing is added and the dialog says why.
        compose.activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("link", "https://youtu.be/kisa"))
        compose.onNodeWithText("🎬 Video ekle").performClick()
        // The field must sit inside a dialog and already hold the copied link.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog()) and hasText("https://youtu.be/kisa")).assertExists()
        compose.onNodeWithText("✓").performClick()
        compose.waitForText("Not a video link")
        // The refused link leaves no record for the room on the server.
        assertNull(server.roomVideos[room.id])

        // Replaces the field's whole content rather than appending to the refused link.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("https://youtu.be/dQw4w9WgXcQ")
        compose.onNodeWithText("✓").performClick()
        // The confirm button disappearing means the dialog closed after the server accepted the
        // link.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("✓")).fetchSemanticsNodes().isEmpty() }
        assertEquals("dQw4w9WgXcQ", server.roomVideos[room.id]?.video?.videoId)
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun aListenerReportsTheVideoThroughThePlayersMenu() {
        state.signInAsGuest("video-report-host")
        val room = runBlocking {
            state.api.createRoom(CreateRoomBody("Sinema")).also {
                state.api.goLive(it.id); state.api.startVideoMode(it.id, VideoModeBody(seatCount = 4)); state.api.setVideo(it.id, VideoUrlBody("https://youtu.be/dQw4w9WgXcQ"))
            }
        }
        state.signInAsGuest("video-report-listener")
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitUntil(30_000) { compose.onAllNodes(hasContentDescription("Video menüsü")).fetchSemanticsNodes().isNotEmpty() }
        // A listener's menu reports the video: a reason, sent with the dialog's "Gönder" (LuckyVideoComposable).
        compose.onNode(hasContentDescription("Video menüsü")).performClick()
        compose.onNodeWithText("🚩 Şikayet et").performClick()
        compose.onNodeWithText("○ Uygunsuz içerik").performClick()
        compose.onNode(hasText("Gönder") and hasAnyAncestor(isDialog())).performClick()
        // Waits for a report on the room with reason code "inappropriate", the code the chosen
        // reason sends.
        compose.idleUntil { server.admin.reports.values.any { it.targetType == "room" && it.targetId == room.id && it.reasonCode == "inappropriate" } }
        // The report's detail must begin with "video:" and the video id, up to the first space.
        assertEquals("video:dQw4w9WgXcQ", server.admin.reports.values.single { it.targetId == room.id }.detail?.substringBefore(' '))
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun theHostTakesTheVideoOffThroughThePlayersMenu() {
        state.signInAsGuest("video-menu-host")
        val room = runBlocking {
            state.api.createRoom(CreateRoomBody("Sinema")).also {
                state.api.goLive(it.id); state.api.startVideoMode(it.id, VideoModeBody(seatCount = 4)); state.api.setVideo(it.id, VideoUrlBody("https://youtu.be/dQw4w9WgXcQ"))
            }
        }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitUntil(30_000) { compose.onAllNodes(hasContentDescription("Video menüsü")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription("Video menüsü")).performClick()
        compose.onNodeWithText("🗑️ Kaldır").performClick()
        compose.waitForText("Video kaldırılsın mı?")
        // onNodeWithText matches the whole text by default, so this finds the confirm dialog's
        // button and not the menu's "🗑️ Kaldır" item.
        compose.onNodeWithText("Kaldır").performClick()
        // Removing clears the room's video on the server, while the room's entry in roomVideos may
        // still exist.
        idleUntil { server.roomVideos[room.id]?.video == null }
        assertNull(server.roomVideos[room.id]?.video)
    }
}

package app.live

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.PelvaLinApp
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Base64

/**
 * Go live as the running app reaches it: the main screen's centre button ("Odam") of a user with no live room opens the
 * go-live route, whose start button asks for the microphone; the ViewModel loads the categories, then creates the
 * room, edits it and puts it live on the server.
 */
@RunWith(RobolectricTestRunner::class)
class GoLiveTest : MainActivityTest(createEmptyComposeRule()) {
    private fun signedInViewModel(): CylaRaViewModel {
        state.signInAsGuest("golive-device")
        val vm = CylaRaViewModel(state)
        idleUntil { vm.roomFlow.value.categories.isNotEmpty() }
        return vm
    }

    /** Signs in, opens the go-live route by the centre button, names the room, does [beforeStart] and taps the start button. */
    private fun startFromTheCentreButton(title: String, beforeStart: () -> Unit = {}) {
        state.signInAsGuest("golive-host")
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onNodeWithText("Odam").performClick()
        compose.waitForText("Yayına başla")
        compose.onNode(hasSetTextAction()).performTextInput(title)
        beforeStart()
        compose.onNode(hasText("Yayına başla", substring = true)).performScrollTo().performClick()
    }

    @Test
    fun theCentreButtonOpensTheGoLiveScreenWhoseStartPutsTheRoomLiveAndOpensIt() {
        shadowOf(state.appContext as PelvaLinApp).grantPermissions(Manifest.permission.RECORD_AUDIO)
        startFromTheCentreButton("Gece yayını") {
            // A cover picked from the phone is uploaded (the first commit's picker callback, DispatchLambda kind 22).
            val image = File(state.appContext.cacheDir, "kapak.png")
            image.writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4EWADRwzEcQAxkhVB/dKiCQAAAABJRU5ErkJggg=="))
            compose.onNodeWithText("Oda resmi seç", substring = true).performClick()
            activity!!.onActivity {
                val picker = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            }
            idleUntil { compose.onAllNodes(hasText("Oda resmini değiştir", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
        // The room route's screen, with its exit button.
        compose.waitForText("Çık")
        val room = server.rooms.values.single { it.detail.title == "Gece yayını" }.detail
        assertEquals("live", room.status)
        // The room went live with the uploaded cover.
        assertTrue(room.coverUrl!!.contains("/media/"))
        // The room took the form's place: the host who goes and leaves it open is back on the main screen.
        compose.waitForText("Yayını bitir")
        compose.onNodeWithText("Yayını bitir").performClick()
        compose.onNodeWithText("Açık bırak").performClick()
        compose.waitForText("Mesajlar")
    }

    @Test
    fun theCentreButtonTakesAHostWhoseRoomIsLiveBackIntoIt() {
        val host = state.signInAsGuest("golive-back").user
        runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("Açık oda")).id) }
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onNodeWithText("Odam").performClick()
        compose.waitForText("Çık")
        compose.waitForText("Açık oda")
        assertEquals(1, server.rooms.values.count { it.detail.ownerUserId == host.id })
    }

    @Test
    fun aRefusedMicrophoneTellsWhyAndStartsNoRoom() {
        val rooms = server.rooms.size
        startFromTheCentreButton("Sessiz yayın")
        activity!!.onActivity {
            val asked = shadowOf(it).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
            it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        compose.waitForText("mikrofon izni gerekli")
        assertEquals(rooms, server.rooms.size)
    }

    @Test
    fun theRoomIsCreatedWithTheChosenLookAndGoesLive() = runBlocking {
        val vm = signedInViewModel()
        // the server's names replace the defaults, its extra category goes last, "dating" is left out
        assertEquals(listOf("chat", "event", "game", "video", "music"), vm.roomFlow.value.categories.map { it.code })
        assertEquals("Oyun", vm.roomFlow.value.categories[2].nameTr)
        assertEquals("chat", vm.roomFlow.value.category)

        vm.setRoomName("Akşam sohbeti ve müzik dinletisi")
        val chosen = vm.roomFlow.value.copy(cardColor = "#FF4081", theme = "gece", starting = true)
        var liveRoom: Long? = null
        StartLiveLambda(vm, chosen, { liveRoom = it }, vm.roomFlow.value.title)()

        val room = server.rooms.getValue(liveRoom!!).detail
        assertEquals("Akşam sohbeti ve müzik", room.title)
        assertEquals("live", room.status)
        assertEquals("gece", room.theme)
        assertEquals("#FF4081", room.cardColor)
        assertFalse(vm.roomFlow.value.starting)
        assertNull(vm.roomFlow.value.message)
    }

    @Test
    fun aRefusedRoomStopsTheStartWithTheServersMessage() = runBlocking {
        val vm = signedInViewModel()
        val rooms = server.rooms.size
        var liveRoom: Long? = null
        StartLiveLambda(vm, vm.roomFlow.value.copy(starting = true), { liveRoom = it }, " ")()
        assertNull(liveRoom)
        assertEquals(rooms, server.rooms.size)
        assertFalse(vm.roomFlow.value.starting)
        assertEquals("Bilgileri kontrol et.", vm.roomFlow.value.message)
    }
}

package app.live

import android.app.Application
import android.os.Looper
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.nav.AppNavigator
import com.pelvalin.app.idleUntil
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.ServerPerClassTest
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Go live: the go-live ViewModel loads the categories, then creates the room, edits it and puts it live on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoLiveTest : ServerPerClassTest() {
    private val app = AppState(ApplicationProvider.getApplicationContext<Application>())

    private fun signedInViewModel(): CylaRaViewModel {
        runBlocking {
            val auth = app.api.guestLogin(GuestLoginBody("golive-device"))
            app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        }
        val vm = CylaRaViewModel(app)
        val end = System.currentTimeMillis() + 10_000
        while (vm.roomFlow.value.categories.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return vm
    }

    @Test
    fun theRoomIsCreatedWithTheChosenLookAndGoesLive() = runBlocking {
        val vm = signedInViewModel()
        // the server's names replace the defaults, its extra category goes last, "dating" is left out
        assertEquals(listOf("chat", "event", "game", "video", "music"), vm.roomFlow.value.categories.map { it.code })
        assertEquals("Oyun", vm.roomFlow.value.categories[2].nameTr)
        assertEquals("chat", vm.roomFlow.value.category)

        vm.setRoomName("Akşam sohbeti ve müzik dinletisi")
        val state = vm.roomFlow.value.copy(cardColor = "#FF4081", theme = "gece", starting = true)
        var liveRoom: Long? = null
        StartLiveLambda(vm, state, { liveRoom = it }, vm.roomFlow.value.title)()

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

    @Test
    fun theGrantedMicrophoneStartsTheRoomAndOpensIt() {
        val vm = signedInViewModel()
        val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph("golive") {
                composable("golive") {}
                composable("room/{roomId}") {}
            }
        }
        vm.setRoomName("Gece yayını")
        vm.onMicPermissionResult(true, vm.roomFlow.value, app, AppNavigator(nav), SnackbarHostState())
        idleUntil { nav.currentDestination?.route == "room/{roomId}" }

        val roomId = nav.currentBackStackEntry!!.arguments!!.getString("roomId")!!.toLong()
        val room = server.rooms.getValue(roomId).detail
        assertEquals("Gece yayını", room.title)
        assertEquals("live", room.status)
        assertFalse(vm.roomFlow.value.starting)
    }
}

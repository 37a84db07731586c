package app.cylara.ui

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.AdminBannerDto
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.admin

/** The home screen's view model loads its audio rooms and banner rows; a "kategori:" link reloads the rooms of that category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CylaRaHomeTest : ServerTest() {
    @Test
    fun loadsAudioRoomsAndBannersThenFiltersByCategoryLink() {
        state.signInAsGuest("home-device")
        runBlocking {
            // Two audio rooms and one live_video room; only the audio_room titles are expected on
            // the home list.
            state.api.createRoom(CreateRoomBody("audio_room", "Akşam sohbeti"))
            state.api.createRoom(CreateRoomBody("live_video", "Canlı yayın"))
            state.api.createRoom(CreateRoomBody("audio_room", "Müzik odası", categoryCode = "muzik"))
        }
        // A banner placed at "home2" is expected among the secondary banners.
        server.admin.banners[7] = AdminBannerDto(7, "https://cdn.test/b.png", placement = "home2")

        val vm = ViewModelProvider(store, viewModelFactory { initializer { CylaRaViewModel(state) } })[CylaRaViewModel::class.java]
        idleUntil { !vm.state.value.loading }
        assertEquals(setOf("Akşam sohbeti", "Müzik odası"), vm.state.value.rooms.map { it.title }.toSet())
        assertEquals(listOf(7L), vm.state.value.secondaryBanners.map { it.id })

        // The page starts at 3, so the reset to 0 is visible.
        val page = mutableIntStateOf(3)
        // A "kategori:muzik" link reloads only the rooms whose categoryCode is "muzik".
        CategoryFilterSync(1 to "kategori:muzik", vm, page)
        idleUntil { !vm.state.value.loading }
        assertEquals(0, page.intValue)
        assertEquals(listOf("Müzik odası"), vm.state.value.rooms.map { it.title })
    }
}

package app.room

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.RoomVideoDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.admin

/** Reporting the video a room plays, as the video menu's report dialog sends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoReportTest : ServerTest() {
    @Test
    fun theReportReachesTheQueueAgainstTheRoomWithTheVideoInItsNote() = runBlocking {
        val auth = state.api.guestLogin(GuestLoginBody("video-report"))
        state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        val room = state.api.createRoom(CreateRoomBody("audio", "Sinema"))
        val submitting = mutableStateOf(true)
        var done = false

        submitVideoReport(RoomVideoDto(videoId = "abc", title = "Klip"), ApplicationProvider.getApplicationContext(), state.api, room.id,
            mutableStateOf<String?>("spam"), submitting) { done = true }

        val report = server.admin.reports.values.single()
        assertEquals("room", report.targetType)
        assertEquals(room.id, report.targetId)
        assertEquals("spam", report.reasonCode)
        assertEquals("video:abc Klip", report.detail)
        assertFalse(submitting.value)
        assertTrue(done)
    }
}

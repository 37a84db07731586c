package app.overlay

import android.app.Activity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pelvalin.app.PelvaLinApp
import com.pelvalin.app.data.rtc.SesHizmeti
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The "Odaya dön" bubble that PelvaLinApp's activity callbacks show over other apps while a voice session runs. */
@RunWith(RobolectricTestRunner::class)
class ReturnBubbleTest {
    private val app = ApplicationProvider.getApplicationContext<PelvaLinApp>()
    private val windows get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)!!).views

    @After
    fun clear() {
        SesHizmeti.activeRequest = null
    }

    @Test
    fun theBubbleShowsWhenTheAppLeavesDuringAVoiceSessionAndATapBringsItBack() {
        ShadowSettings.setCanDrawOverlays(true)
        // Activities of earlier tests in this process may have left their count of started ones.
        BubbleHelper.activeCount = 0
        SesHizmeti.activeRequest = SesHizmeti.Request(7, SesHizmeti.Mode.ODA_KOLTUK, "Sohbet odası", "oda:42")
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        // The app's last activity stops: the bubble shows over other apps.
        screen.stop()
        val bubble = BubbleHelper.bubbleView!!
        assertTrue(bubble in windows)
        assertEquals("Odaya dön", (bubble.getChildAt(1) as TextView).text.toString())

        // A tap without a drag starts MainActivity with the session's room (ses_hedef); the app's return takes the bubble away.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 101f, 101f, 0))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.pelvalin.app.MainActivity" to "oda:42", started?.component?.className to started?.getStringExtra("ses_hedef"))
        screen.start()
        assertNull(BubbleHelper.bubbleView)
        assertFalse(bubble in windows)
    }
}

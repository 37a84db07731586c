package links

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.pelvalin.app.MainActivity
import com.pelvalin.app.ServerPerClassTest
import com.pelvalin.app.data.rtc.SesHizmeti
import com.pelvalin.app.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An intent from the voice bubble ("ses_hedef") that starts the app: MainActivity hands it to IntentRouter on
 * create, and appRoot's call-session job takes the pending route (a later tap, through onNewIntent, is in
 * ShellRoutesTest).
 */
@RunWith(RobolectricTestRunner::class)
class BubbleIntentTest : ServerPerClassTest() {
    @Test
    fun theBubblesRouteIsHandedOnAndTakenByTheRunningApp() {
        SesHizmeti.pendingRoute.value = null
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("ses_hedef", "oda:42")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        assertEquals("oda:42", SesHizmeti.pendingRoute.value)

        activity.start().resume().visible()
        idleUntil { SesHizmeti.pendingRoute.value == null }
        assertNull(SesHizmeti.pendingRoute.value)

        activity.pause().stop().destroy()
    }
}

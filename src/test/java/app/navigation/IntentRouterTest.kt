/*
 * Checks IntentRouter.route against SesHizmeti.pendingRoute. An intent whose "ses_hedef" extra is
 * "oda:42" returns true and sets the route. A blank extra, an intent without the extra, and a null
 * intent each return false and leave the earlier route as it was.
 */
package app.navigation

import android.app.Application
import android.content.Intent
import com.pelvalin.app.data.rtc.SesHizmeti
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntentRouterTest {
    @Test
    fun theBubbleTargetBecomesThePendingRouteAndOtherIntentsLeaveIt() {
        // The route is kept on SesHizmeti rather than on an instance, so it is cleared first.
        SesHizmeti.pendingRoute.value = null
        assertTrue(IntentRouter.route(Intent().putExtra("ses_hedef", "oda:42")))
        assertEquals("oda:42", SesHizmeti.pendingRoute.value)

        assertFalse(IntentRouter.route(Intent().putExtra("ses_hedef", "  ")))
        assertFalse(IntentRouter.route(Intent(Intent.ACTION_MAIN)))
        assertFalse(IntentRouter.route(null))
        assertEquals("oda:42", SesHizmeti.pendingRoute.value)
    }
}

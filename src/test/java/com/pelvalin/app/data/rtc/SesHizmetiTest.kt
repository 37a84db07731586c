/*
 * Starts and stops the voice foreground service through SesHizmeti's start and stop, then feeds
 * the started intent to Robolectric's service controller to check what the service does with it.
 * The requests live in SesHizmeti's static activeRequest and pendingRequest, which clear() resets
 * after each test so that one test's request cannot carry into the next.
 */
package com.pelvalin.app.data.rtc

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The voice service as the room and the call start it: SesHizmeti.start → SoundServiceController → the foreground service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SesHizmetiTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun clear() {
        SesHizmeti.activeRequest = null
        SesHizmeti.pendingRequest = null
    }

    @Test
    fun aSeatedRoomSessionRunsTheServiceInTheForegroundUntilItsOwnerStops() {
        // The arguments are the owner id 7, the seated mode, the text shown in the notification
        // and the target a tap returns to.
        SesHizmeti.start(app, 7, SesHizmeti.Mode.ODA_KOLTUK, "Sohbet odası", "oda:42")
        val intent = shadowOf(app).nextStartedService
        assertNotNull(intent)
        // Robolectric does not run a started service by itself, so the test builds it from the
        // recorded intent and calls onStartCommand.
        val service = Robolectric.buildService(SesHizmeti::class.java, intent).create().startCommand(0, 1).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Koltuktasın", shadowOf(notification).contentTitle)
        assertEquals("Sohbet odası", shadowOf(notification).contentText)
        // A tap on it brings MainActivity back with the session's target.
        assertEquals("oda:42", shadowOf(notification.contentIntent).savedIntent.getStringExtra("ses_hedef"))
        assertEquals("oda:42", SesHizmeti.activeRequest?.target)
        assertNotNull((app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("ses"))

        // another session's stop leaves it running; the owner's stop ends it
        SesHizmeti.stop(app, 8)
        assertNotNull(SesHizmeti.activeRequest)
        SesHizmeti.stop(app, 7)
        assertNull(SesHizmeti.activeRequest)
        assertEquals(SesHizmeti::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun aSessionStoppedBeforeTheServiceTookItsStartEndsTheServiceThen() {
        SesHizmeti.start(app, 9, SesHizmeti.Mode.ODA_DINLEYICI, "Sohbet odası", "oda:43")
        // The stop comes before the service has run its start command; when it does run, it finds
        // no request, stops itself and leaves the foreground.
        SesHizmeti.stop(app, 9)
        val service = Robolectric.buildService(SesHizmeti::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        assertNull(SesHizmeti.activeRequest)
        assertEquals(true, shadowOf(service).isStoppedBySelf)
        assertEquals(true, shadowOf(service).isForegroundStopped)
    }

    @Test
    fun aStartWithoutModeStopsTheService() {
        // The request is placed directly, and an intent with no mode must clear it and stop the
        // service.
        SesHizmeti.activeRequest = SesHizmeti.Request(1, SesHizmeti.Mode.ARAMA, "", "dm:3")
        val controller = Robolectric.buildService(SesHizmeti::class.java, android.content.Intent(app, SesHizmeti::class.java)).create()
        controller.startCommand(0, 1)
        assertNull(SesHizmeti.activeRequest)
        assertEquals(true, shadowOf(controller.get()).isStoppedBySelf)
    }
}

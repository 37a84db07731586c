/*
 * Drives ChatScreen against the test server with two signed-in AppStates, one per device. The
 * screen runs as one user while the other acts through its API, its socket or its own DmViewModel.
 * Messages, calls and wallet changes arrive asynchronously, so each step waits on screen text or
 * polls the server. Replacing LocalActivityResultRegistryOwner with a registry that answers at
 * launch serves the photo picker and the microphone permission. The recorder's file is written by
 * hand before the clock is advanced.
 */
package messenger

import android.Manifest
import android.app.Application
import java.io.File
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.app.ActivityOptionsCompat
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.rememberNavController
import app.chat.DmViewModel
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CallAnswerBody
import com.pelvalin.app.data.net.SendDmBody
import com.pelvalin.app.data.net.StartConversationBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.diamonds
import stubs.server.setWallet

/**
 * One conversation (the route "chat/{conversationId}", on DmViewModel): a message sent, a call to a host who charges for
 * it, and a call that rings on the partner's screen through the socket's `dm.call` event and ends when the caller leaves; a blurred image unlocked, the
 * chat muted and cleared; a picked image sent blurred; a voice message recorded while the mic is held, the microphone asked for first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatScreenTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    /**
     * The host's call price is set before the caller's first tap, so that tap meets an empty
     * wallet and is refused with the price of 50.
     */
    @Test
    fun aMessageReachesThePartnerAndACallNeedsTheHostsPriceThenEnds() {
        val host = signedIn("host-device")
        // Marks the account as a host directly in the server's accounts, holding the server's
        // monitor while changing it.
        synchronized(server) { server.accounts.getValue(host.meState.value!!.id).let { it.me = it.me.copy(isHost = true) } }
        runBlocking { host.api.updateEarnSettings(JsonObject(mapOf("callPrice" to JsonPrimitive(50)))) }
        val me = signedIn("caller-device")
        // As MainScreen's start effect connects the app's socket: the call's signals reach the caller's screen.
        me.musicController.connect(me.deviceStore.getAccessToken()!!)
        // The socket has to be up before the call starts, so the caller's screen receives the
        // call's signals from the first ring.
        compose.waitUntil(10_000) { me.musicController.connected.value }
        val conversation = runBlocking { me.api.startConversation(StartConversationBody(host.meState.value!!.id)) }
        compose.setContent { ChatScreen(me, conversation.id, AppNavigator(rememberNavController())) }

        compose.onNodeWithText("Mesaj yaz").performTextInput("Merhaba")
        compose.onNodeWithText("Gönder").performClick()
        // Polls the host's side of the conversation, so the message is known to have reached the
        // server and not only the caller's screen.
        compose.waitUntil(5_000) { runBlocking { host.api.messages(conversation.id, null, 50) }.items.any { it.body == "Merhaba" } }

        compose.onNodeWithText("Ara").performClick()
        compose.waitForText("Elmasın yetmiyor — bu yayıncıyla sesli görüşmenin dakikası 50 💎")
        // Gives the caller 100 diamonds, which the first minute at 50 brings down to the 50
        // asserted below.
        server.setWallet(me.meState.value!!.id, 0, 100)
        compose.onNodeWithText("Ara").performClick()
        compose.waitForText("Aranıyor… · dakikası 50 💎")
        // The host answers through its API, and the caller's screen only shows the ringing text.
        runBlocking { host.api.answerDmCall(conversation.id, CallAnswerBody(true), "livekit") }
        assertEquals(true, runBlocking { host.api.pingDmCall(conversation.id) }.active)
        // the minute begun is paid from the caller's wallet at the host's price
        assertEquals(50L, server.diamonds(me.meState.value!!.id))

        // Kapat ends the call from the caller's screen, and the host's ping is polled until the
        // call is inactive.
        compose.onNodeWithText("Kapat").performClick()
        compose.waitUntil(5_000) { !runBlocking { host.api.pingDmCall(conversation.id) }.active }
        // a caller who can't pay the minute is cut off, and the screen says why
        compose.onNodeWithText("Ara").performClick()
        compose.waitForText("Aranıyor… · dakikası 50 💎")
        // 20 diamonds is less than the 50 a minute costs, so when the host answers, the call is
        // cut off with the out-of-diamonds message.
        server.setWallet(me.meState.value!!.id, 0, 20)
        runBlocking { host.api.answerDmCall(conversation.id, CallAnswerBody(true), "livekit") }
        compose.waitForText("Elmas bittiği için görüşme sona erdi")
    }

    @Test
    fun aNewMessageBringsAListReadFromItsOldestBackToTheNewest() {
        val partner = signedIn("uzun-sohbet-yazan")
        val me = signedIn("uzun-sohbet-okuyan")
        val conversation = runBlocking { partner.api.startConversation(StartConversationBody(me.meState.value!!.id)) }
        // Twenty-five messages, each with its own clientId, are enough that the list has to scroll
        // between Eski 1 and Eski 25.
        runBlocking { for (i in 1..25) partner.api.sendMessage(conversation.id, SendDmBody(body = "Eski $i", clientId = "eski-$i")) }
        compose.setContent { ChatScreen(me, conversation.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Eski 25")
        // Scrolls back to the oldest message, so the newly sent one lands off screen unless the
        // list is brought back to the newest.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Eski 1"))
        compose.onNodeWithText("Mesaj yaz").performTextInput("En yeni")
        compose.onNodeWithText("Gönder").performClick()
        // MessagesEmptyCheck scrolls the list to its newest row once the sent message is in.
        compose.waitForText("En yeni")
        // assertIsDisplayed fails for a row that exists but is scrolled out of view, which is the
        // case this test rules out.
        compose.onNodeWithText("En yeni").assertIsDisplayed()
    }

    @Test
    fun aBlurredImageIsUnlockedForItsPriceAndTheChatIsMutedAndCleared() {
        val sender = signedIn("bulanik-gonderen")
        val me = signedIn("bulanik-alan")
        val myId = me.meState.value!!.id
        // The reader starts with 50 diamonds, and unlocking at 20 must leave the 30 polled below.
        server.setWallet(myId, 0, 50)
        val conversation = runBlocking { sender.api.startConversation(StartConversationBody(myId)) }
        runBlocking { sender.api.sendMessage(conversation.id, SendDmBody(imageUrl = "https://cdn.example/foto.jpg", imageBlurred = true, clientId = "foto-1")) }
        compose.setContent { ChatScreen(me, conversation.id, AppNavigator(rememberNavController())) }

        compose.waitForText("🔒 Fotoğraf · 20 💎")
        // The unlock is reached through the locked message's long-press menu and then confirmed
        // with Aç.
        compose.onNodeWithText("🔒 Fotoğraf · 20 💎").performTouchInput { longClick() }
        compose.onNodeWithText("Fotoğrafı aç · 20 💎", substring = true).performClick()
        compose.onNodeWithText("Aç").performClick()
        compose.waitUntil(5_000) { server.diamonds(myId) == 30L }
        // When no text with the lock sign is left, the image is shown unblurred.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("🔒", substring = true)).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Kapat").performClick()

        compose.onNodeWithText("Sessize al").performClick()
        compose.waitForText("Sesi aç")
        // Mute and clear are both checked on the server through the reader's own API.
        assertEquals(true, runBlocking { me.api.conversation(conversation.id) }.muted)
        compose.onNodeWithText("Sohbeti temizle").performClick()
        compose.waitForText("Sohbet geçmişi temizlendi")
        assertEquals(emptyList<Any>(), runBlocking { me.api.messages(conversation.id, null, 50) }.items)
    }

    @Test
    fun aPickedImageGoesOutBlurredToThePartnerShownOnline() {
        val partner = signedIn("resim-alan")
        val me = signedIn("resim-gonderen")
        val conversation = runBlocking { me.api.startConversation(StartConversationBody(partner.meState.value!!.id)) }
        // The gallery's pick: another app's content address (the photo picker takes no file of this app's own).
        val image = Uri.parse("content://galeri.test/resim/1")
        // An 8×8 PNG is served for the content URI through Robolectric's content resolver, so the
        // screen can read the picked image.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(app.contentResolver).registerInputStreamSupplier(image) { png.inputStream() }
        // Answers every launch at once with the image URI, in place of the system photo picker,
        // without starting an activity.
        val gallery = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    dispatchResult(requestCode, image)
                }
            }
        }
        compose.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides gallery) { ChatScreen(me, conversation.id, AppNavigator(rememberNavController())) }
        }
        compose.waitForText("Çevrimiçi")
        compose.onNodeWithText("📷").performClick()
        compose.onNodeWithText("Bulanık gönder").performClick()
        compose.waitForText("Bulanık görsel gönderildi")
        // single() also checks that exactly one message went out.
        val sent = runBlocking { partner.api.messages(conversation.id, null, 50) }.items.single()
        // To the partner the image is locked and carries no URL, while the sender's copy, checked
        // next, points at the uploaded media.
        assertEquals(true to null, sent.imageLocked to sent.imageUrl)
        assertTrue(runBlocking { me.api.messages(conversation.id, null, 50) }.items.single().imageUrl!!.contains("/media/"))
    }

    @Test
    fun aHeldMicRecordsAVoiceMessageThatGoesOutWhenLetGo() {
        val partner = signedIn("ses-alan")
        val me = signedIn("ses-gonderen")
        val conversation = runBlocking { me.api.startConversation(StartConversationBody(partner.meState.value!!.id)) }
        // With RECORD_AUDIO already granted, the press starts recording instead of asking for the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        compose.setContent { ChatScreen(me, conversation.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Çevrimiçi")
        // Only the press is sent here, and the finger stays down while the recording runs.
        compose.onNodeWithText("🎤").performTouchInput { down(center) }
        compose.waitForText("🔴")
        // The microphone, which Robolectric's MediaRecorder has not: three seconds of sound in the recorder's file.
        File(app.cacheDir, "dm_voice.m4a").writeBytes(ByteArray(2048) { it.toByte() })
        // Advancing Robolectric's clock by three seconds gives the recording its length, which
        // both the row and the server report as 3.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        // Letting go on the recording indicator ends the recording and sends the message.
        compose.onNodeWithText("🔴").performTouchInput { up() }
        compose.waitForText("▶ Sesli mesaj · 3 sn")
        assertEquals(3, runBlocking { partner.api.messages(conversation.id, null, 50) }.items.single().audioSeconds)
    }

    @Test
    fun aMicPressWithoutTheMicrophonePermissionAsksForItAndRecordsNothing() {
        val partner = signedIn("izinsiz-alan")
        val me = signedIn("izinsiz-gonderen")
        val conversation = runBlocking { me.api.startConversation(StartConversationBody(partner.meState.value!!.id)) }
        val asked = mutableListOf<Any?>()
        // Records each launch's input and never answers, so the permission request stays pending
        // and nothing is recorded.
        val system = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    asked += input
                }
            }
        }
        compose.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides system) { ChatScreen(me, conversation.id, AppNavigator(rememberNavController())) }
        }
        compose.waitForText("Çevrimiçi")
        // A press and an immediate release, as a quick tap would give.
        compose.onNodeWithText("🎤").performTouchInput { down(center); up() }
        compose.waitUntil(5_000) { asked.isNotEmpty() }
        // The only launch is the request for RECORD_AUDIO.
        assertEquals(listOf<Any?>(Manifest.permission.RECORD_AUDIO), asked)
        // The mic button is still shown, so the screen never switched to recording.
        compose.onNodeWithText("🎤").assertExists()
    }

    @Test
    fun anIncomingCallRingsOnTheSocketIsDeclinedOrAnsweredAndEndsOnBothSides() {
        val callee = signedIn("callee-device")
        val caller = signedIn("caller-device")
        // As MainScreen's start effect (StartupLoader) connects each signed-in app's socket.
        for (each in listOf(callee, caller)) each.musicController.connect(each.deviceStore.getAccessToken()!!)
        // Both sockets must be connected before the call, because the ring and the read receipt
        // travel over them.
        compose.waitUntil(10_000) { callee.musicController.connected.value && caller.musicController.connected.value }
        val conversation = runBlocking { caller.api.startConversation(StartConversationBody(callee.meState.value!!.id)) }
        compose.setContent { ChatScreen(callee, conversation.id, AppNavigator(rememberNavController())) }
        // The caller's view model lives in the test's store, so clearing that store later ends the
        // view model the way leaving the conversation would.
        val calling = ViewModelProvider(store, viewModelFactory { initializer { DmViewModel(caller, conversation.id) } })[DmViewModel::class.java]
        idleUntil { calling.stateFlow.value.conversation != null }
        compose.waitForText("Çevrimiçi")

        // A message comes to the open chat as it is sent (dm.message), and its read reaches the sender (dm.read: "Görüldü").
        calling.send("Selam")
        compose.waitForText("Selam")
        // partnerReadId turns positive once the callee's open screen has read the message, and it
        // must equal that message's id.
        idleUntil { calling.stateFlow.value.partnerReadId > 0L }
        assertEquals(calling.stateFlow.value.messages.single().id, calling.stateFlow.value.partnerReadId)

        // Turned down: the ringing call leaves the callee's screen, and the caller is told.
        calling.startCall()
        compose.waitForText("${caller.meState.value!!.displayName} arıyor")
        compose.onNodeWithText("Reddet").performClick()
        // The decline reaches the caller as this message on its own state.
        idleUntil { calling.stateFlow.value.message == "Arama reddedildi" }
        assertEquals("Arama reddedildi", calling.stateFlow.value.message)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Ara")).fetchSemanticsNodes().isNotEmpty() }
        // After a decline the callee's screen is back to Ara and the caller holds no call.
        assertEquals(null, calling.stateFlow.value.call)

        calling.startCall()
        compose.waitForText("${caller.meState.value!!.displayName} arıyor")
        compose.onNodeWithText("Aç").performClick()
        compose.waitForText("Görüşmede")
        // The callee's Aç is only confirmed once the caller's side also reports the call as
        // active.
        idleUntil { calling.stateFlow.value.call?.phase == "active" }
        assertEquals("active", calling.stateFlow.value.call?.phase)

        calling.endCall()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Ara")).fetchSemanticsNodes().isNotEmpty() }
        // An end from the caller's side is checked through the callee's API.
        assertEquals(false, runBlocking { callee.api.pingDmCall(conversation.id) }.active)

        // The caller leaves the conversation during a call: it ends on both sides.
        calling.startCall()
        compose.waitForText("${caller.meState.value!!.displayName} arıyor")
        compose.onNodeWithText("Aç").performClick()
        idleUntil { calling.stateFlow.value.call?.phase == "active" }
        // Clearing the store clears the caller's DmViewModel mid-call, and the callee's screen and
        // server must both show the call ended.
        store.clear()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Ara")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(false, runBlocking { callee.api.pingDmCall(conversation.id) }.active)
    }
}

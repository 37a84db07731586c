package app.avatar.render

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.page.PageScreen
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.data.net.NokaKiralaBody
import com.pelvalin.app.data.net.StartConversationBody
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import messenger.ChatScreen
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.NokaMagazaDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.accountState
import stubs.server.diamonds
import stubs.server.giveDiamonds
import com.pelvalin.app.signInAsGuest

/**
 * The avatar shop: the character page (route "oda-modu") turns the character's acts off and rents a tapped product
 * or gives it to a friend; renting costs diamonds, a rented character can be worn and taken off, through the card's own
 * actions; a chat shows the partner's worn character.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NokaShopTest : ServerTest() {
    // The session file outlives each test's Application (DataStore keeps one per process): start signed out.
    @Before
    fun signedOut() = runBlocking { state.deviceStore.loadTokens(); state.deviceStore.clearSession() }
    @get:Rule
    val compose = createComposeRule()
    /**
     * Shared with ProductSelectAction; the error state carries both the refusal and the success
     * message, as the assertions show.
     */
    private val shop = mutableStateOf<NokaMagazaDto?>(null)
    private val error = mutableStateOf<String?>(null)
    private val busy = mutableStateOf(false)
    /**
     * Main dispatcher: the launched work runs on the main looper, which only moves while tap idles
     * it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /** Runs [action] and lets the main looper work until the busy flag drops, for at most 10 s. */
    private fun tap(action: () -> Unit) {
        action()
        // Idles Robolectric's main looper so queued coroutine steps run, until busy drops or 10 s
        // pass. The action must raise busy before it returns, or the loop ends at once.
        val end = System.currentTimeMillis() + 10_000
        while (busy.value && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", !busy.value)
    }

    @Test
    fun rentingCostsDiamondsAndTheRentedCharacterCanBeWornAndDropped() {
        // Saves the guest's tokens before fetching the shop, so the fetch and later calls run as
        // this user.
        val me = runBlocking {
            val auth = state.api.guestLogin(GuestLoginBody("noka-cihazi"))
            state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
            fetchShopCoroutine(state, shop, error)
            auth.user.id
        }
        val ada = shop.value!!.items.first { it.code == "ada" }

        // The third argument 2 rents; with no diamonds the server refuses and no rental appears.
        tap(ProductSelectAction(ada, state, scope, shop, error, busy, 2))
        assertEquals("Yeterli elmasın yok.", error.value)
        assertTrue(shop.value!!.rentals.isEmpty())

        server.giveDiamonds(me, 150)
        tap(ProductSelectAction(ada, state, scope, shop, error, busy, 2))
        assertEquals("Ada 7 günlüğüne senin \uD83C\uDF89", error.value)
        // 150 given minus 50 left means the rental cost 100 diamonds.
        assertEquals(50L, server.diamonds(me))
        assertEquals(7, shop.value!!.rentals.single { it.productId == ada.id }.remainingDays)

        // Argument 0 wears the rented character and sets selectedId; argument 1 takes it off and
        // clears selectedId.
        tap(ProductSelectAction(ada, state, scope, shop, error, busy, 0))
        assertEquals(ada.id, shop.value!!.selectedId)
        tap(ProductSelectAction(ada, state, scope, shop, error, busy, 1))
        assertNull(shop.value!!.selectedId)
    }

    @Test
    fun theCharacterPageTurnsTheActsOffAndRentsATappedProduct() {
        val me = state.signInAsGuest("karakter-cihazi").user.id
        server.giveDiamonds(me, 150)
        // The page is composed with a no-op callback and loads its own shop.
        compose.setContent { PageScreen(state) {} }
        // Matches substrings, because product labels carry prices and suffixes.
        fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

        waitFor("Ada")
        // Others may send the character acts until the switch turns them off.
        compose.onNode(isToggleable()).performClick()
        // Polls the server itself, not the UI, until it reports the acts as off.
        compose.waitUntil(10_000) { runBlocking { state.api.nokaActOff() }.off }
        compose.onNodeWithText("Ada").performClick()
        // The rent button's label starts with "Kirala · ", and the price follows it.
        waitFor("Kirala · ")
        compose.onNodeWithText("Kirala · ", substring = true).performClick()
        waitFor("Ada 7 günlüğüne senin")
        assertEquals(50L, server.diamonds(me))
        waitFor("7 gün")
    }

    @Test
    fun aProductIsGiftedToAFriendPickedFromItsCard() {
        // guestLogin only supplies the giver's id. The session in use becomes the friend's on the
        // next line, and the friend then follows the giver.
        val me = runBlocking { state.api.guestLogin(GuestLoginBody("hediye-veren")) }.user.id
        val friend = state.signInAsGuest("hediye-alan").user
        runBlocking { state.api.follow(me) }
        // Signing in again with the giver's device restores the giver. The follow back makes the
        // two mutual friends, which the gift picker lists.
        state.signInAsGuest("hediye-veren")
        runBlocking { state.api.follow(friend.id) }
        server.giveDiamonds(me, 150)
        compose.setContent { PageScreen(state) {} }
        fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

        // The card's "🎁 Hediye et" opens the friends (mutual follows); the picked one gets the rental, the sender pays.
        waitFor("Ada")
        compose.onNodeWithText("Ada").performClick()
        waitFor("Hediye et")
        compose.onNodeWithText("Hediye et", substring = true).performClick()
        waitFor(friend.displayName)
        compose.onNodeWithText(friend.displayName).performClick()
        waitFor("Ada hediye edildi (ID ${friend.id})")
        assertEquals(50L, server.diamonds(me))
        // The friend holds a rental of product 1 only; the giver holds none yet paid the 100.
        assertEquals(setOf(1L), server.accountState.rentals[friend.id].orEmpty().keys)
        assertTrue(server.accountState.rentals[me].orEmpty().isEmpty())
    }

    @Test
    fun aChatShowsThePartnersWornCharacter() {
        val wearer = signedIn("karakter-giyen")
        val wearerId = wearer.meState.value!!.id
        // 100 diamonds exactly cover renting product 1.
        server.giveDiamonds(wearerId, 100)
        runBlocking {
            // As the wearer: rents product 1 and then wears it with the "karakter" kind.
            wearer.api.nokaRent(1, NokaKiralaBody(idempotencyKey = "giy-1"))
            wearer.api.nokaSelect(JsonObject(mapOf("kind" to JsonPrimitive("karakter"), "id" to JsonPrimitive(1))))
        }
        val me = signedIn("karakter-bakan")
        val conversation = runBlocking { me.api.startConversation(StartConversationBody(wearerId)) }
        // A second user opens the chat. The partner's worn character shows with the content
        // description "ada".
        compose.setContent { ChatScreen(me, conversation.id, AppNavigator(rememberNavController())) }
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("ada").fetchSemanticsNodes().isNotEmpty() }
    }
}

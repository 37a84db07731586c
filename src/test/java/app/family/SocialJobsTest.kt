/*
 * Exercises follows, follower lists, CP offers, family pages and chat, moments, stories, store
 * purchases and moment gifts. It builds the app's view models and jobs on a real AppState and
 * checks their state flows against a LuckyServer. The class owns both objects itself: start()
 * creates them for every test and stop() clears the saved session and closes the server. loginAs
 * stores a guest's tokens, so later API calls and newly built view models act as that user.
 * awaitUntil pumps the main looper while view-model coroutines finish, and wallets are written
 * straight on the server to reach the short-wallet and paid branches.
 */
package app.family

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.resources.Translations
import app.session.Tokens
import app.social.FollowUserUpdater
import app.social.ProfileViewModel
import app.social.ProposeCpHandler
import app.social.UserViewModel
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.BaglarimDto
import com.pelvalin.app.data.net.CreateFamilyBody
import com.pelvalin.app.data.net.CreateMomentBody
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.StoryUserDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LuckyServer
import stubs.server.roomCore
import stubs.server.setWallet
import stubs.server.diamonds

/** The social jobs through the app's own view models and coroutines, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server with fresh
     * numbering and empty accounts.
     */
    private val server = LuckyServer()
    private lateinit var app: AppState

    @Before fun start() {
        server.start()
        app = AppState(ApplicationProvider.getApplicationContext())
    }

    @After fun stop() {
        // the session store outlives the test: leave no tokens for the next test's AppState to start from
        val cleared = app.coroutineScope.launch { app.deviceStore.clearSession() }
        // The wait goes through awaitUntil because the clearing coroutine may resume on the main
        // looper, which only runs while it is pumped.
        awaitUntil { cleared.isCompleted }
        // The server is closed only after the session is gone.
        server.close()
    }

    /** Logs in as the guest of [device] (the app then sends that user's token) and returns the user id. */
    private fun loginAs(device: String): Long {
        val auth = runBlocking { app.api.guestLogin(GuestLoginBody(device)) }
        // Saved from the app's own scope while the main looper runs: AppState's startup task may hold the
        // session lock on the main thread, which a runBlocking here would starve.
        val saved = app.coroutineScope.launch { app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken)) }
        awaitUntil { saved.isCompleted }
        // The saved tokens decide whose requests follow. Calling loginAs again switches the user,
        // and the last call before building a view model is the one it acts for.
        return auth.user.id
    }

    /** Runs the main looper (where viewModelScope resumes) until [done] holds. */
    private fun awaitUntil(done: () -> Boolean) {
        // The wall-clock limit is 5 s; past it, check throws IllegalStateException("timed out")
        // and does not loop forever.
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets work on other threads, such as the server's answers, move on
            // between looper passes.
            Thread.sleep(10)
        }
    }

    @Test
    fun profileFollowIsKeptByTheServerAndShownOnReload() {
        val other = loginAs("profile-other")
        loginAs("profile-me")
        val profile = UserViewModel(app, other)
        awaitUntil { !profile.userFlow.value.loading }
        val user = profile.userFlow.value.user!!
        assertFalse(user.isFollowing)

        // The updater is awaited directly, so the follow state and the follower count (0 to 1) are
        // already set when it returns, with no looper wait.
        runBlocking { FollowUserUpdater(profile, user)() }
        assertTrue(profile.userFlow.value.user!!.isFollowing)
        assertEquals(1, profile.userFlow.value.user!!.followerCount)

        // a fresh screen reads the follow from the server; following again toggles it off
        val again = UserViewModel(app, other)
        awaitUntil { !again.userFlow.value.loading }
        assertTrue(again.userFlow.value.user!!.isFollowing)
        runBlocking { FollowUserUpdater(again, again.userFlow.value.user!!)() }
        // Following again toggles the follow off, and the count drops from 1 back to 0.
        assertEquals(0, again.userFlow.value.user!!.followerCount)
    }

    @Test
    fun followListsShowWhoFollowsWhom() {
        val star = loginAs("follows-star")
        val fan = loginAs("follows-fan")
        // This runs as the fan, the last user logged in.
        runBlocking { app.api.follow(star) }
        // tab 0: the user's followers; any other tab: whom that user follows
        val followers = ProfileViewModel(app, star, 0)
        awaitUntil { followers.profileState.value != null }
        assertEquals(listOf(fan), followers.profileState.value!!.map { it.userId })
        // The star follows no one, so tab 1 lists nobody.
        followers.reload(1)
        awaitUntil { followers.profileState.value != null }
        assertEquals(emptyList<Long>(), followers.profileState.value!!.map { it.userId })
        val following = ProfileViewModel(app, fan, 1)
        awaitUntil { following.profileState.value != null }
        assertEquals(listOf(star), following.profileState.value!!.map { it.userId })
    }

    @Test
    fun cpOfferSentFromAProfileIsAcceptedAndEndedFromTheCpScreen() {
        val partner = loginAs("cp-partner")
        val proposer = loginAs("cp-proposer")
        val profile = UserViewModel(app, partner)
        awaitUntil { !profile.userFlow.value.loading }
        var sent = false
        var short = false
        // The note is only blanks, and each call passes its own key. runBlocking waits for the
        // handler, so `sent` and `short` are final when propose returns.
        fun propose(key: String) = runBlocking { ProposeCpHandler(profile, { sent = true }, { short = true }, profile.userFlow.value.user!!, "  ", key).propose() }
        // the ring's price is held from the wallet: short of it, the handler's short-wallet branch runs and nothing is sent
        propose("ring-0")
        assertTrue(short && !sent)
        // Worked numbers: 31_200 diamonds go in and 0 is left after the offer, so the ring costs
        // 31_200.
        server.setWallet(proposer, gold = 0, diamond = 31_200)
        propose("ring-1")
        assertTrue(sent)
        assertEquals(0L, server.diamonds(proposer))
        // a second offer while one waits is refused in the app's own words
        propose("ring-2")
        assertEquals("Yanıt bekleyen bir CP teklifin var.", profile.userState.value.message)

        // Switching to the partner makes the CpViewModel built next load the partner's side, where
        // the offer is incoming.
        loginAs("cp-partner")
        val cp = CpViewModel(app)
        cp.refresh()
        awaitUntil { cp.state.value.mine != null }
        val offer = cp.state.value.mine!!.incoming.single()
        assertEquals(proposer, offer.proposer.userId)
        assertNull(offer.message) // a blank note is sent as none

        cp.startCpAction(offer, "accept")
        // The wait also requires busy to be false, so the accept has fully finished before the CP
        // is checked.
        awaitUntil { cp.state.value.mine?.active != null && !cp.state.value.busy }
        assertEquals(offer.id, cp.state.value.mine!!.active!!.id)
        // The board shows the one CP just made, and it empties again once the CP is broken.
        assertEquals(1, cp.state.value.board.size)

        cp.breakCp()
        awaitUntil { cp.state.value.mine?.active == null }
        assertTrue(cp.state.value.board.isEmpty())
    }

    @Test
    fun familyMessagePostedByAMemberAppearsOnTheFamilyPage() {
        server.setWallet(loginAs("family-owner"), gold = 0, diamond = 500_000)
        val family = runBlocking { app.api.createFamily(CreateFamilyBody("Kartallar", "KRT", idempotencyKey = "k1")) }
        val page = FamilyMessageViewModel(app, family.id)
        // The family and its messages load separately, so both must be non-null before reading
        // either.
        awaitUntil { page.state.value.family != null && page.state.value.messages != null }
        assertEquals("owner", page.state.value.family!!.myRole)
        assertTrue(page.state.value.messages!!.isEmpty())

        // The send is awaited and then the page reloads its messages, so the asserted list is what
        // the server returned.
        runBlocking { FamilyMessageSend(page, "Merhaba aile") }
        runBlocking { page.fetchMessages() }
        assertEquals(listOf("Merhaba aile"), page.state.value.messages!!.map { it.body })
    }

    @Test
    fun momentPostedFromTheFeedAppearsInTheAuthorsFeed() {
        val author = loginAs("moments-author")
        // A null user gives the general feed; passing the author's id below gives that author's
        // own moments.
        val feed = MomentFeedViewModel(app, null)
        awaitUntil { feed.feedState.value.items != null }
        assertTrue(feed.feedState.value.items!!.isEmpty())

        // with no picture and no video, the post needs at least a media URL
        feed.publish("boş", null, false, null, null, false) {}
        // The refusal comes back as a message; the callback is not awaited here and nothing is
        // posted.
        assertEquals(Translations.translate("Durum için resim ya da video ekle"), feed.feedState.value.message)

        var done = false
        feed.publish("İlk anım", null, false, "https://video.example/v/1", null, false) { done = true }
        awaitUntil { done }
        assertEquals(listOf("İlk anım"), feed.feedState.value.items!!.map { it.body })

        val own = MomentFeedViewModel(app, author)
        awaitUntil { own.feedState.value.items != null }
        assertEquals("https://video.example/v/1", own.feedState.value.items!!.single().link!!.url)
    }

    @Test
    fun familyChatMessageIsSentAndLoadedAgainByTheChatScreen() {
        val owner = loginAs("chat-owner")
        // not in a family yet: the chat screen says so
        val outside = FamilyChatViewModel(app)
        awaitUntil { outside.state.value.notInFamily }

        server.setWallet(owner, gold = 0, diamond = 500_000)
        runBlocking { app.api.createFamily(CreateFamilyBody("Kartallar", "KRT", idempotencyKey = "chat-1")) }
        val chat = FamilyChatViewModel(app)
        awaitUntil { chat.state.value.info != null }
        assertEquals("Kartallar", chat.state.value.info!!.name)
        assertTrue(chat.state.value.items.isEmpty())

        // sendFamilyChat updates `items` before it returns; a new view model below reads the
        // message again from the server.
        runBlocking { chat.sendFamilyChat("Selam aile", "client-1") }
        assertEquals(listOf("Selam aile"), chat.state.value.items.map { it.text })
        val again = FamilyChatViewModel(app)
        awaitUntil { again.state.value.items.isNotEmpty() }
        assertEquals("Selam aile", again.state.value.items.single().text)
    }

    @Test
    fun ownMomentIsSharedToFollowersOnceThenDeleted() {
        loginAs("moments-sharer")
        val feed = MomentFeedViewModel(app, null)
        awaitUntil { feed.feedState.value.items != null }
        var posted = false
        feed.publish("Paylaşılacak", null, false, "https://video.example/v/2", null, false) { posted = true }
        awaitUntil { posted }
        val moment = feed.feedState.value.items!!.single()

        feed.shareToFollowers(moment)
        // requestedIds holds the moments with a share in flight; it empties once the server's
        // answer sets the notice.
        assertTrue(moment.id in feed.requestedIds) // a second tap now is ignored until the answer
        awaitUntil { feed.feedState.value.message == "📣 Durum takipçilerinle paylaşıldı" }
        assertFalse(moment.id in feed.requestedIds)

        feed.delete(moment)
        // The delete empties the list locally, and the refresh afterwards shows the server kept it
        // gone.
        awaitUntil { feed.feedState.value.message == "An silindi" }
        assertTrue(feed.feedState.value.items!!.isEmpty())
        feed.refresh()
        awaitUntil { feed.feedState.value.items != null }
        assertTrue(feed.feedState.value.items!!.isEmpty())
    }

    @Test
    fun momentPinnedAsAStoryIsListedByTheStoriesLoader() {
        loginAs("stories-author")
        val feed = MomentFeedViewModel(app, null)
        awaitUntil { feed.feedState.value.items != null }
        var posted = 0
        // Both callbacks raise the same counter, so the wait for 2 covers both posts; only the
        // second passes true in the last argument.
        feed.publish("Sadece akış", null, false, "https://video.example/v/3", null, false) { posted++ }
        feed.publish("Hikaye", null, false, "https://video.example/v/4", null, true) { posted++ }
        awaitUntil { posted == 2 }

        val stories = mutableStateOf<List<StoryUserDto>>(emptyList())
        // The loader writes into the state holder, and only the moment posted with true is listed.
        runBlocking { StoriesLoader(app, stories)() }
        assertEquals(listOf("Hikaye"), stories.value.single().items.map { it.body })
    }

    @Test
    fun storeItemBoughtWithDiamondsIsOwnedAndPutOnAndAShortWalletAsksForDiamonds() {
        val me = loginAs("store-buyer")
        val store = FamilyViewModel(app, 0)
        awaitUntil { store.state.value.items != null }
        // single() picks the one item priced in diamonds and fails if there are none or several.
        val frame = store.state.value.items!!.single { it.priceDiamond != null }
        assertTrue(store.state.value.owned.isEmpty())

        // an empty wallet: the store asks for diamonds and owns nothing
        store.handleEvent(PurchaseRequest(frame, "DIAMOND"))
        // busy drops when the attempt ends, and needDiamonds reports the empty wallet.
        awaitUntil { !store.state.value.busy }
        assertTrue(store.state.value.needDiamonds)

        // The wallet is edited under the server's monitor, with copy() keeping the account's other
        // fields; 600 diamonds cover the frame.
        synchronized(server) { server.accounts.getValue(me).let { it.me = it.me.copy(wallet = it.me.wallet.copy(diamond = 600)) } }
        store.handleEvent(PurchaseRequest(frame, "DIAMOND"))
        // owned may arrive first from the reload that followed the first attempt
        awaitUntil { !store.state.value.busy && store.state.value.owned.isNotEmpty() }
        assertEquals(listOf(frame.code), store.state.value.owned)
        assertFalse(store.state.value.needDiamonds)

        // The bought item is the only one in the inventory, and equipping it sets its equipped
        // flag.
        store.toggleEquip(store.state.value.inventory.single())
        awaitUntil { store.state.value.inventory.single().equipped }
    }

    @Test
    fun momentOpenedFromTheFeedIsReloadedOnceWhenTheFeedShowsAgain() {
        loginAs("moments-reload")
        val feed = MomentFeedViewModel(app, null)
        awaitUntil { feed.feedState.value.items != null }
        var posted = false
        feed.publish("Açılan an", null, false, "https://video.example/v/5", null, false) { posted = true }
        awaitUntil { posted }
        val moment = feed.feedState.value.items!!.single()
        // The moment is marked as opened, and the server copy is then deleted so the reload below
        // finds it gone.
        feed.setTargetId(moment.id)
        runBlocking { app.api.deleteMoment(moment.id) } // gone while it was open

        // the feed screen's effect on showing again: the opened moment is reloaded, here dropped
        @Suppress("UNCHECKED_CAST")
        runBlocking { (PendingTimeCoroutine(feed, null) as suspend (CoroutineScope) -> Unit)(this) }
        awaitUntil { feed.feedState.value.items!!.isEmpty() }
        // The opened moment's id is cleared once it has been reloaded.
        assertNull(feed._targetId)
    }

    @Test
    fun momentGiftIsPaidFromDiamondsAndCountedMakesABondAndAnEmptyWalletIsFlagged() {
        val author = loginAs("gift-author")
        val moment = runBlocking { app.api.createMoment(CreateMomentBody("merhaba")) }
        val sender = loginAs("gift-sender")
        // The server's gift list gets one rose priced at 10 diamonds.
        server.roomCore.gifts += GiftDto(7, "rose", "Gül", priceDiamond = 10)
        val gifts = GiftViewModel(app, moment.id)
        awaitUntil { gifts.uiState.value.gifts != null }
        val rose = gifts.uiState.value.gifts!!.single()

        // Two roses cost 20 diamonds and the wallet is still empty, so the sheet flags
        // insufficient and sends nothing.
        gifts.onSendCount(rose, 2)
        awaitUntil { !gifts.uiState.value.sending }
        assertTrue(gifts.uiState.value.insufficient)

        server.setWallet(sender, 0, 25)
        gifts.onSendCount(rose, 2)
        awaitUntil { !gifts.uiState.value.sending }
        assertFalse(gifts.uiState.value.insufficient)
        // Worked numbers: 25 diamonds less 2 × 10 leaves 5 in the app's balance, and the moment
        // counts the 2 gifts.
        assertEquals(5L, app.balance.value)
        assertEquals(2L, runBlocking { app.api.moment(moment.id) }.giftCount)

        // the gift makes a bond between sender and author, which the profile's bonds dialog lists
        val bonds = mutableStateOf<BaglarimDto?>(null)
        runBlocking { LoadMyBagsJob(app, bonds).run() }
        // The bond's 20 points match the 20 diamonds spent on the author's moment.
        assertEquals(listOf(author to 20), bonds.value!!.items.map { it.userId to it.points })
    }
}

package app.family

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.ui.ranking.RankingScreen
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasClickAction
import java.util.Locale
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.host.ScreenHost
import app.okey.OkeyRoomTable
import kotlinx.serialization.json.JsonObject
import app.login.TasksScreen
import app.login.userMomentsScreen
import androidx.compose.runtime.currentComposer
import app.nav.AppNavigator
import android.net.Uri
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.AppFeaturesDto
import com.pelvalin.app.data.net.CommentBody
import com.pelvalin.app.data.net.MomentVideoFeatureDto
import com.pelvalin.app.data.net.CreateFamilyBody
import com.pelvalin.app.data.net.FamilyChatSendBody
import com.pelvalin.app.data.net.FamilyJoinBody
import com.pelvalin.app.data.net.CreateMomentBody
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.ProposeCpBody
import app.ui.cp.CpUiUtils
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.GununDurumuItem
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.WalletDto
import kotlinx.coroutines.runBlocking
import stubs.server.roomCore
import stubs.server.admin
import stubs.server.setWallet
import app.social.ReportReasonsScreen
import com.pelvalin.app.AppState
import com.pelvalin.app.PelvaLinApp
import com.pelvalin.app.ServerTest
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import androidx.compose.ui.test.hasContentDescription
import com.pelvalin.app.data.net.SendDmBody
import com.pelvalin.app.data.net.StartConversationBody
import messenger.ChatScreen

/** The user, store, races, league, tasks and family-chat routes' screens against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialScreensTest : ServerTest() {
    @get:Rule
    val compose = createAndroidComposeRule<androidx.activity.ComponentActivity>()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun userRouteShowsTheProfileAndFollows() {
        val other = signedIn("profile-shown").profileStateFlow.value!!
        val me = signedIn("profile-viewer")
        compose.setContent { ReportReasonsScreen(me, other.id, AppNavigator(rememberNavController())) }
        waitFor("0 takipçi")
        compose.onNodeWithText("Takip et").performClick()
        waitFor("1 takipçi")
        compose.onNodeWithText("Takibi bırak").assertExists()
    }

    @Test
    fun storeRouteAsksForDiamondsWhenTheWalletIsShort() {
        val me = signedIn("store-screen")
        compose.setContent { drawStoreScreen(me, AppNavigator(rememberNavController()), 1) }
        waitFor("Altın çerçeve")
        compose.onNodeWithText("Satın al").performClick()
        waitFor("satın alınsın mı?")
        compose.onAllNodesWithText("Satın al")[1].performClick()
        waitFor("Yeterli elmasın yok")
    }

    @Test
    fun racesHubOffersTheLeagueWhichRanksWhatEachUserSpentOnGifts() {
        val host = signedIn("league-host")
        val session = runBlocking { host.api.goLive(host.api.createRoom(CreateRoomBody("audio", "Lig odası")).id).sessionId }
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        val viewer = signedIn("league-viewer")
        val viewerId = viewer.profileStateFlow.value!!.id
        server.accounts.getValue(viewerId).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        runBlocking { viewer.api.sendGift(SendGiftBody(session, 1, 3, host.profileStateFlow.value!!.id, "league-gift")) }
        var league by mutableStateOf(false)
        compose.setContent {
            val nav = AppNavigator(rememberNavController())
            if (league) showLeagueScreen(viewer, nav) else showRankingScreen(viewer, nav)
        }
        waitFor("Görevler")
        compose.onNodeWithText("Lig").assertExists()
        compose.onNodeWithText("Anlar").assertExists()
        league = true
        waitFor("1. sıradasın · 30 puan")
        waitFor("⬆️ Üst küme")
        // The list's rows are the first commit's (LambdaDispatcher kind 19 → LeaderboardItemContent): the first place's medal.
        waitFor("\uD83E\uDD47")
    }

    @Test
    fun racesHubShowsTheMomentRaceWithItsRules() {
        val author = signedIn("race-author")
        runBlocking { author.api.createMoment(CreateMomentBody(body = "Yarışta")) }
        val viewer = signedIn("race-viewer")
        compose.setContent { showRankingScreen(viewer, AppNavigator(rememberNavController())) }
        // RoomPanelItem kind 11: the race's ranking under its card, each row the first commit's player card (showPlayerCard:
        // the place's medal, the name, the score), "?" opening the first commit's rules.
        waitFor(author.profileStateFlow.value!!.displayName)
        compose.onNodeWithContentDescription("1").assertExists()
        compose.onNodeWithText("?").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Beğeni 1 · yorum 3")
    }

    @Test
    fun tasksRouteChecksInOncePerDay() {
        val me = signedIn("tasks-screen")
        compose.setContent { TasksScreen(me, AppNavigator(rememberNavController())) }
        waitFor("Günlük giriş (+")
        compose.onNodeWithText("Günlük giriş", substring = true).performClick()
        waitFor("Giriş serisi: 1 gün")
        // the reward's dialog (SpacingTokens' labels) closes on "Harika"
        waitFor("Günlük giriş 🎉")
        compose.onNodeWithText("Harika").performClick()
        compose.onAllNodesWithText("Günlük giriş", substring = true).assertCountEquals(0)
    }

    // The reader is PelvaLinApp's own AppState (the app made once the server runs), through which the page counts the view.
    @Test
    @Config(application = PelvaLinApp::class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun momentPageCountsTheViewAndLikesAndCommentsThroughTheServer() {
        // each test's server numbers its moments from 1, and the registry of counted views lives as long as the process
        SessionRegistry.sessions.clear()
        val author = signedIn("moment-author")
        val moment = runBlocking { author.api.createMoment(CreateMomentBody(body = "Yorumlanacak")) }
        val me = (app as PelvaLinApp).container.apply { signInAsGuest("moment-reader"); runBlocking { setProfile(api.me()) } }
        compose.setContent { momentItem(me, moment.id, AppNavigator(rememberNavController())) }
        waitFor("🤍 0")
        // no comment yet: the first commit's "İlk yorumu sen yaz" (TextStyles)
        waitFor("İlk yorumu sen yaz")
        compose.onNodeWithText("🤍 0").performClick()
        waitFor("❤️ 1")
        // the menu follows the author (FollowToggleTask)
        compose.onNodeWithContentDescription("Diğer").performClick()
        compose.onNodeWithText("Takip et").performClick()
        compose.waitUntil(10_000) { runBlocking { me.api.user(moment.author.userId) }.isFollowing }
        compose.onNode(hasSetTextAction()).performTextInput("Güzel olmuş")
        compose.onNodeWithText("Gönder").performClick()
        waitFor("💬 1")
        val comment = runBlocking { author.api.momentComments(moment.id, 10) }.items.single()
        assertEquals("Güzel olmuş" to false, comment.body to comment.mine)
        val seen = runBlocking { author.api.moment(moment.id) }
        assertEquals(1 to 1L, seen.likeCount to seen.viewCount)

        // the comment is listed on the page once it is read again (the card's 💬); a gift from the page's sheet,
        // which shows the wallet, counts on the card
        compose.onNodeWithText("💬 1").performClick()
        waitFor("Güzel olmuş")
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        val reader = me.profileStateFlow.value!!.id
        server.accounts.getValue(reader).apply { this.me = this.me.copy(wallet = WalletDto(diamond = 100)) }
        server.roomCore.gifts += GiftDto(id = 2, code = "kalp", nameTr = "Kalp", priceDiamond = 20)
        compose.onNodeWithText("🎁 0").performClick()
        waitFor("Gül")
        waitFor("100")
        // the sheet's grid (LambdaDispatcher kind 21) selects the tapped gift in place of the first
        compose.onNodeWithText("Kalp").performClick()
        compose.onNode(hasText("Gönder") and isEnabled()).performClick()
        waitFor("🎁 1")
        assertEquals(80L, server.accounts.getValue(reader).me.wallet.diamond)
    }

    @Test
    fun lockedMomentOpensForItsPriceFromItsPage() {
        val author = signedIn("locked-author")
        val moment = runBlocking { author.api.createMoment(CreateMomentBody(body = "Gizli kare", imageUrl = "https://demoapp.example/g.jpg", blurred = true, previewUrl = "https://demoapp.example/g-bulanik.jpg")) }
        val me = signedIn("locked-reader")
        val reader = me.profileStateFlow.value!!.id
        // the day's top moment (the moments tab's DailyStatusFetch) hands the reader its preview while it is locked
        val daily = mutableStateOf<GununDurumuItem?>(null)
        runBlocking { DailyStatusFetch(me, daily).invoke() }
        assertEquals("https://demoapp.example/g-bulanik.jpg", daily.value?.imageUrl)
        server.accounts.getValue(reader).apply { this.me = this.me.copy(wallet = WalletDto(diamond = 20)) }
        compose.setContent { momentItem(me, moment.id, AppNavigator(rememberNavController())) }
        // the photo's tap runs MomentImageUpdater → unlockMoment: refused while the wallet is short (the notice says so,
        // the moment stays locked), then the answer is the opened moment
        waitFor("30 💎")
        compose.onNodeWithText("Görmek için dokun").performClick()
        waitFor("Yeterli elmasın yok")
        server.accounts.getValue(reader).apply { this.me = this.me.copy(wallet = WalletDto(diamond = 100)) }
        compose.onNodeWithText("Görmek için dokun").performClick()
        waitFor("🔓 Açıldı")
        assertEquals(70L, server.accounts.getValue(reader).me.wallet.diamond)
    }

    @Test
    fun ownCommentIsDeletedFromTheMomentPage() {
        val author = signedIn("comment-page-author")
        val moment = runBlocking { author.api.createMoment(CreateMomentBody(body = "Yorum silinecek")) }
        runBlocking { author.api.addComment(moment.id, CommentBody("Yazarın yorumu")) }
        val me = signedIn("comment-page-reader")
        runBlocking { me.api.addComment(moment.id, CommentBody("Benim yorumum")) }
        compose.setContent { momentItem(me, moment.id, AppNavigator(rememberNavController())) }
        // only one's own comment has "Sil" (DeleteCommentAction)
        waitFor("Benim yorumum")
        compose.onNodeWithText("Sil").performClick()
        waitFor("💬 1")
        compose.onAllNodesWithText("Benim yorumum").assertCountEquals(0)
        assertEquals(listOf("Yazarın yorumu"), runBlocking { author.api.momentComments(moment.id, 10) }.items.map { it.body })
    }

    @Test
    fun momentsTabPostsAMomentWithALinkAndNoPhotoFromTheDialog() {
        val me = signedIn("link-poster")
        compose.setContent { momentsScreen(me, AppNavigator(rememberNavController())) }
        compose.onNodeWithContentDescription("An paylaş").performClick()
        waitFor("Aklından ne geçiyor?")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Bağlantılı an")
        compose.onNodeWithText("🔗 Bağlantı").performClick()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("https://youtu.be/abc123")
        // the field is the first commit's linkInput, which names the link's platform
        waitFor("✓ YouTube videosu durumunda görünecek")
        // the field's badges and hint push the dialog's buttons below the test's small screen; its send is the first commit's "Gönder" (TextStyles)
        compose.onNodeWithText("Gönder").performSemanticsAction(SemanticsActions.OnClick)
        // the dialog's link goes to publish as the moment's link; the new moment is listed
        compose.waitUntil(10_000) { runBlocking { me.api.moments(null, null, 20) }.items.isNotEmpty() }
        waitFor("Bağlantılı an")
        assertEquals("https://youtu.be/abc123", runBlocking { me.api.moments(null, null, 20) }.items.single().link!!.url)
    }

    @Test
    fun ownMomentIsSharedToFollowersThenDeletedFromItsPageMenu() {
        val author = signedIn("moment-owner")
        val moment = runBlocking { author.api.createMoment(CreateMomentBody(body = "Silinecek")) }
        compose.setContent { momentItem(author, moment.id, AppNavigator(rememberNavController())) }
        waitFor("Silinecek")
        compose.onNodeWithContentDescription("Diğer").performClick()
        // the page's share to the followers (ShareStatusUpdate); the notice shows the server's answer
        compose.onNodeWithText("Takipçilerle paylaş").performClick()
        waitFor("Durum takipçilerinle paylaşıldı")
        // the notice lies over the card's header, so the menu is opened by its click action
        compose.onNodeWithContentDescription("Diğer").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Sil").performClick()
        compose.waitForIdle()
        compose.waitUntil(10_000) { runCatching { runBlocking { author.api.moment(moment.id) } }.isFailure }
    }

    /** The moments tab with its route to a moment's page, as the app's NavHost joins them. */
    private fun showMomentsWithPages(me: AppState) = compose.setContent {
        val controller = rememberNavController()
        NavHost(controller, "main") {
            composable("main") { momentsScreen(me, AppNavigator(controller)) }
            composable("moment/{momentId}", listOf(navArgument("momentId") { type = NavType.LongType })) {
                momentItem(me, it.arguments!!.getLong("momentId"), AppNavigator(controller))
            }
        }
    }

    @Test
    fun momentOpenedFromTheListSwipesToTheNextMomentAndCountsItsView() {
        SessionRegistry.sessions.clear()
        val author = signedIn("pager-author")
        val older = runBlocking { author.api.createMoment(CreateMomentBody(body = "Kaydırılan an")) }
        runBlocking { author.api.createMoment(CreateMomentBody(body = "Açılan an")) }
        val me = signedIn("pager-reader")
        showMomentsWithPages(me)
        // the list's tap opens the pager over the tab's list at that moment (MomentPageItem); a swipe up shows the
        // next one, whose view MomentViewTracker counts on the server
        waitFor("Açılan an")
        compose.onNodeWithText("Açılan an").performClick()
        waitFor("Profili gez")
        compose.onRoot().performTouchInput { swipeUp() }
        waitFor("Kaydırılan an")
        // the tracker counts a page once it has stayed 1.2 s
        compose.mainClock.advanceTimeBy(2_000)
        compose.idleUntil { runBlocking { author.api.moment(older.id) }.viewCount == 1L }
    }

    @Test
    fun aMomentOpenedFromTheListFollowsItsAuthorAndIsReadAgainOnReturn() {
        val author = signedIn("return-author")
        val moment = runBlocking { author.api.createMoment(CreateMomentBody(body = "Dönüşte okunan an")) }
        val me = signedIn("return-reader")
        showMomentsWithPages(me)
        waitFor("Dönüşte okunan an")
        compose.onNodeWithText("Dönüşte okunan an").performClick()
        waitFor("Profili gez")
        // the page's follow (MomentFeedViewModel.toggleFollow → FollowToggleAction) reaches the server
        compose.onNodeWithText("+ Takip et").performClick()
        compose.idleUntil { runBlocking { me.api.user(moment.author.userId) }.isFollowing }
        // liked on the server while the page is open: back on the list, the moment is read again (PendingTimeCoroutine
        // → MomentRemovalTask → MomentFetchCoroutine); a failed read would drop it from the list
        runBlocking { author.api.likeMoment(moment.id) }
        compose.onNodeWithContentDescription("Geri").performClick()
        waitFor("🤍 1")
    }

    @Test
    fun momentPagerLoadsTheListsNextPageNearItsEnd() {
        val author = signedIn("prefetch-author")
        for (n in 1..21) runBlocking { author.api.createMoment(CreateMomentBody(body = "Sayfa an $n.")) }
        val me = signedIn("prefetch-reader")
        showMomentsWithPages(me)
        // the tab holds the newest 20; near the pager's end PrefetchNearEndAction brings the 21st
        waitFor("Sayfa an 21.")
        compose.onNodeWithText("Sayfa an 21.").performClick()
        waitFor("Profili gez")
        for (n in 20 downTo 1) {
            compose.onRoot().performTouchInput { swipeUp() }
            compose.idleUntil { compose.onAllNodes(hasText("Sayfa an $n.")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun momentsTabLoadsItsNextPageAtTheListsEnd() {
        val author = signedIn("feed-page-author")
        for (n in 1..21) runBlocking { author.api.createMoment(CreateMomentBody(body = "Liste an $n.")) }
        val me = signedIn("feed-page-reader")
        compose.setContent { momentsScreen(me, AppNavigator(rememberNavController())) }
        // the tab holds the newest 20; the footer's load (SuspendInvokeLambda) brings the oldest
        waitFor("Liste an 21.")
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText("Liste an 2."))
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText("Liste an 1."))
    }

    @Test
    fun aUsersMomentsLoadTheirNextPageAtTheListsEnd() {
        val author = signedIn("user-page-author")
        for (n in 1..21) runBlocking { author.api.createMoment(CreateMomentBody(body = "Kişi an $n.")) }
        val me = signedIn("user-page-reader")
        compose.setContent { userMomentsScreen(me, author.profileStateFlow.value!!.id, AppNavigator(rememberNavController()), currentComposer, 0) }
        // the screen holds the newest 20; the list's loading row (listLoadMoreItem) brings the oldest
        waitFor("Kişi an 21.")
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText("Kişi an 2."))
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText("Kişi an 1."))
    }

    @Test
    fun postDialogShowsThePickedVideoAndDropsIt() {
        val me = signedIn("video-poster")
        me.appConfig.value = AppConfigDto(features = AppFeaturesDto(momentVideo = MomentVideoFeatureDto(enabled = true)))
        val feed = MomentFeedViewModel(me, null)
        // a picked 20 s video, as VideoThumbnailJob leaves it once read
        feed._uploadState.state.value = VideoStatusState(selected = SelectedVideo(Uri.parse("content://media/video/1"), 20_000, 720, 1280, 0, null))
        compose.setContent { showPostDialog(false, {}, { _, _, _, _, _, _ -> }, false, feed, null, null) }
        // the first commit's VideoPickerSection: the feature's 7 s from the start, then its "✕" drops the video
        waitFor("🎬 Video · 7 sn")
        waitFor("0:00 – 0:07")
        compose.onNodeWithText("✕").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { feed._uploadState.state.value.selected == null }
        compose.onAllNodesWithText("🎬 Video · 7 sn").assertCountEquals(0)
    }

    /** [screen] as a nav host's start and [target] showing [mark]; [onNav] gets the host's controller. */
    private fun showWithRoute(target: String, mark: String, onNav: (NavHostController) -> Unit, screen: @Composable (AppNavigator) -> Unit) =
        compose.setContent {
            val nav = rememberNavController().also(onNav)
            NavHost(nav, "start") { composable("start") { screen(AppNavigator(nav)) }; composable(target) { Text(mark) } }
        }

    @Test
    fun momentsTabCardFollowsAndOpensItsAuthor() {
        val author = signedIn("card-author")
        runBlocking { author.api.createMoment(CreateMomentBody(body = "Yazarı açılacak")) }
        val me = signedIn("card-reader")
        lateinit var nav: NavHostController
        showWithRoute("user/{userId}", "profil", { nav = it }) { momentsScreen(me, it) }
        waitFor("Yazarı açılacak")
        // the card's follow is the first commit's FollowButton
        compose.onNodeWithText("+ Takip et").performClick()
        waitFor("✓ Takipte")
        compose.waitUntil(10_000) { runBlocking { me.api.user(author.profileStateFlow.value!!.id) }.isFollowing }
        // the card's like (the feed's CallableRefAdapter code 2 → toggleLike) reaches the server
        compose.onNodeWithText("🤍 0").performClick()
        waitFor("❤️ 1")
        compose.waitUntil(10_000) { runBlocking { me.api.moments(null, null, 20) }.items.single { it.body == "Yazarı açılacak" }.likedByMe }
        // the card's author row (MomentActionCallback kind 4 hands the author's id to the tab's openUser)
        compose.onAllNodes(hasClickAction() and hasText(author.profileStateFlow.value!!.displayName)).onLast().performClick()
        waitFor("profil")
        assertEquals("${author.profileStateFlow.value!!.id}", nav.currentBackStackEntry?.arguments?.getString("userId"))
    }

    @Test
    fun roomRankingListsTheRoomsThatTookALevelAndOpensOne() {
        val host = signedIn("level-host")
        val room = runBlocking { host.api.createRoom(CreateRoomBody("audio", "Seviyeli oda")) }
        synchronized(server) { server.rooms.getValue(room.id).let { it.detail = it.detail.copy(level = 3) } }
        val me = signedIn("level-reader")
        lateinit var nav: NavHostController
        showWithRoute("room/{roomId}", "oda", { nav = it }) { RankingScreen(me, it) }
        // the rooms by level: OdaLevelLoader fills LazyListBuilder kind 5, whose row opens its room
        waitFor("LvL:3")
        compose.onAllNodesWithText("Seviyeli oda").onFirst().performClick()
        waitFor("oda")
        assertEquals("${room.id}", nav.currentBackStackEntry?.arguments?.getString("roomId"))
    }

    @Test
    fun momentsTabWithNoMomentsSaysSoThroughTheFirstCommitsNotice() {
        val me = signedIn("moments-empty")
        compose.setContent { momentsScreen(me, AppNavigator(rememberNavController())) }
        // an empty feed's notice is ChatBubbleComposable kind 2 (ComposeWidgets.formField)
        waitFor("Henüz an yok")
    }

    @Test
    fun storyOpenedFromTheMomentsTabCountsItsViewAndClosesAfterItsTime() {
        val author = signedIn("story-viewer-author")
        val story = runBlocking { author.api.createMoment(CreateMomentBody(body = "Hikaye anı", story = true)) }
        val me = signedIn("story-viewer-reader")
        compose.setContent { momentsScreen(me, AppNavigator(rememberNavController())) }
        // the stories row's avatar opens the viewer; MomentAnimationLambda marks the story seen and, its bar full,
        // the last story closes the viewer
        val name = author.profileStateFlow.value!!.displayName
        // the story is in the feed too: its card's name shows, then the stories row (above it) once loaded
        compose.idleUntil { compose.onAllNodesWithText(name).fetchSemanticsNodes().size >= 2 }
        compose.onAllNodesWithText(name)[0].performClick()
        compose.idleUntil { runBlocking { author.api.moment(story.id) }.viewCount == 1L }
        compose.idleUntil { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun momentsTabCommentsSheetListsTheCommentsAndPostsOne() {
        val author = signedIn("comments-author")
        val moment = runBlocking { author.api.createMoment(CreateMomentBody(body = "Yorumlar burada")) }
        runBlocking { author.api.addComment(moment.id, CommentBody("İlk yorum")) }
        val me = signedIn("comments-reader")
        compose.setContent { momentsScreen(me, AppNavigator(rememberNavController())) }
        // the card's 💬 opens the first commit's sheet (SheetContent kind 2); its "Gönder" is ActionRunner kind 8
        waitFor("💬 1")
        compose.onNodeWithText("💬 1").performClick()
        waitFor("İlk yorum")
        compose.onNode(hasSetTextAction()).performTextInput("İkinci yorum")
        compose.onNodeWithText("Gönder").performClick()
        compose.waitUntil(10_000) { runBlocking { author.api.momentComments(moment.id, 10) }.items.size == 2 }
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasText("İkinci yorum")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("İkinci yorum").assertExists()
        // only one's own comment has "Sil" (DeleteCommentAction, as on the moment page)
        compose.onNodeWithText("Sil").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("İkinci yorum").fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("İlk yorum"), runBlocking { author.api.momentComments(moment.id, 10) }.items.map { it.body })
    }

    @Test
    fun staffBanTheAuthorFromTheMomentPagesMenu() {
        val author = signedIn("page-banned-author")
        val moment = runBlocking { author.api.createMoment(CreateMomentBody(body = "Uygunsuz an")) }
        val admin = signedIn("page-ban-admin", admin = true)
        compose.setContent { momentItem(admin, moment.id, AppNavigator(rememberNavController())) }
        // staff's "Kişiyi banla" opens the duration dialog; its "Banla" bans the author (DetailViewModel.submitMoment)
        waitFor("Uygunsuz an")
        compose.onNodeWithContentDescription("Diğer").performClick()
        compose.onNodeWithText("Kişiyi banla").performClick()
        compose.onNodeWithText("1 gün").performClick()
        compose.onNodeWithText("Banla").performClick()
        waitFor("banlandı")
        val sanction = server.admin.sanctions.values.single()
        assertEquals(author.profileStateFlow.value!!.id to "Durumlarda uygunsuz paylaşım", sanction.userId to sanction.reason)
    }

    @Test
    fun doneTaskIsClaimedOnceFromTheTasksRouteIntoTheWallet() {
        val me = signedIn("tasks-claimer")
        runBlocking { me.api.createMoment(CreateMomentBody(body = "Bugün")) }
        compose.setContent { TasksScreen(me, AppNavigator(rememberNavController())) }
        waitFor("Bir an paylaş · 1/1 an · +20")
        compose.onNodeWithText("Aile sohbetine yaz · 0/3 mesaj · +10").assertExists()
        compose.onAllNodesWithText("Ödülü al").assertCountEquals(1)
        compose.onNodeWithText("Ödülü al").performClick()
        waitFor("Bugün kazanılan: 20 / 150")
        compose.onAllNodesWithText("Ödülü al").assertCountEquals(0)
        assertEquals(20L, server.accounts.getValue(me.profileStateFlow.value!!.id).me.wallet.diamond)
    }

    @Test
    fun familyChatMessageIsDeletedFromItsLongPressSheet() {
        val me = signedIn("chat-deleter")
        server.setWallet(me.profileStateFlow.value!!.id, gold = 0, diamond = 500_000)
        runBlocking {
            me.api.createFamily(CreateFamilyBody("Kartallar", "KRT", idempotencyKey = "chat-del"))
        }
        compose.setContent { ScreenHost.Content(me, AppNavigator(rememberNavController())) }
        // Sent from the chat's input, shown at once, then the server's copy in its place.
        compose.onNode(hasSetTextAction()).performTextInput("Silinecek")
        compose.onNodeWithText("Gönder").performClick()
        waitFor("Silinecek")
        compose.waitUntil(10_000) { runBlocking { me.api.familyChat(null, 30) }.items.size == 1 }
        compose.waitForIdle()
        compose.onNodeWithText("Silinecek", substring = true).performTouchInput { longClick() }
        compose.onNodeWithText("Sil").performClick()
        waitFor("silinsin mi?")
        compose.onNodeWithText("Sil").performClick()
        waitFor("Mesaj silindi")
        compose.onAllNodesWithText("Silinecek", substring = true).assertCountEquals(0)
        assertEquals(0, runBlocking { me.api.familyChat(null, 30) }.items.size)
    }

    @Test
    fun anotherMembersFamilyChatMessageIsReportedWithAReason() {
        val me = signedIn("chat-reporter")
        server.setWallet(me.profileStateFlow.value!!.id, gold = 0, diamond = 500_000)
        val other = signedIn("chat-reported")
        val family = runBlocking { me.api.createFamily(CreateFamilyBody("Doğanlar", "DGN", idempotencyKey = "chat-rep")) }
        runBlocking {
            other.api.joinFamily(family.id, FamilyJoinBody())
            me.api.acceptFamilyRequest(me.api.familyRequests(family.id).items.single().id)
            other.api.sendFamilyChat(FamilyChatSendBody("Kaba söz", "rep-1"))
        }
        val message = runBlocking { me.api.familyChat(null, 30) }.items.single { it.text == "Kaba söz" }
        compose.setContent { ScreenHost.Content(me, AppNavigator(rememberNavController())) }
        waitFor("Kaba söz")
        compose.onNodeWithText("Kaba söz", substring = true).performTouchInput { longClick() }
        compose.onNodeWithText("Şikâyet et").performClick()
        // the first commit's title (MainComposableCache 8); the dialog's button is its ScreenContent kind 4
        waitFor("Mesajı şikâyet et")
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Hakaret")
        compose.onNodeWithText("Şikâyet et").performClick()
        compose.waitUntil(10_000) { server.admin.reports.values.any { it.targetType == "family_chat" && it.targetId == message.id && it.reasonCode == "Hakaret" } }
        waitFor("Şikâyetin alındı, teşekkürler")
    }

    @Test
    fun familyChatMenuTurnsItsNotificationsOffAndOpensTheFamilysPage() {
        val me = signedIn("chat-menu")
        server.setWallet(me.profileStateFlow.value!!.id, gold = 0, diamond = 500_000)
        val family = runBlocking { me.api.createFamily(CreateFamilyBody("Atmacalar", "ATM", idempotencyKey = "chat-menu")) }
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "family-chat") {
                composable("family-chat") { ScreenHost.Content(me, AppNavigator(nav)) }
                composable("family/{id}") { Text("aile " + it.arguments?.getString("id")) }
            }
        }
        // the first commit's menu icon and entries (MainComposableCache 2, 3; ScreenContentLambda kind 3)
        waitFor("Atmacalar")
        compose.onNodeWithContentDescription("Sohbet menüsü").performClick()
        waitFor("Bildirimleri kapat")
        compose.onNodeWithText("Bildirimleri kapat").performClick()
        waitFor("Aile sohbeti bildirimleri kapatıldı")
        assertEquals(false, runBlocking { me.api.notificationSettings() }.familyChat)
        compose.onNodeWithContentDescription("Sohbet menüsü").performClick()
        compose.onNodeWithText("Aile sayfası").performClick()
        waitFor("aile ${family.id}")
    }

    @Test
    fun aSeatTakenAtTheRoomsOkeyTableTurnsItIntoTheInRoomOverlay() {
        val me = signedIn("okey-overlay")
        val room = runBlocking { me.api.createRoom(CreateRoomBody("audio", "Okey odası")).also { me.api.goLive(it.id); me.api.okeyOpen(it.id, JsonObject(emptyMap())) } }
        compose.setContent { OkeyRoomTable(me, room.id) {} }
        waitFor("\uD83C\uDC04 Okey")
        compose.onNode(hasText("\uD83C\uDC04 Okey")).performClick()
        waitFor("Boş")
        compose.onAllNodes(hasText("Boş")).onFirst().performClick()
        // Seated: the overlay's badge counts the seats taken, and its dialog shows the table in landscape.
        waitFor("\uD83C\uDC04 Okey 1/4")
        waitFor("(Sen)")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, compose.activity.requestedOrientation)
        // The table's collapse arrow shuts it; the badge's tap shows it again.
        compose.onNodeWithContentDescription("Küçült").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("(Sen)", substring = true)).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("\uD83C\uDC04 Okey 1/4").performClick()
        waitFor("(Sen)")
    }

    @Test
    fun cpScreenTakesBackTheOfferSent() {
        val partner = signedIn("cp-geri-partner")
        val proposer = signedIn("cp-geri-proposer")
        val proposerId = proposer.profileStateFlow.value!!.id
        server.setWallet(proposerId, 0, 31_200)
        runBlocking { proposer.api.proposeCp(ProposeCpBody(partner.profileStateFlow.value!!.id, null, "cp-geri")) }
        compose.setContent { CpUiUtils.CpScreen(proposer, AppNavigator(rememberNavController())) }
        waitFor("Gönderdiğin teklif")
        // the empty leaderboard's title and notice are the first commit's (StoreComposableCache 4, 5)
        compose.onNodeWithText("En sevilen çiftler").assertExists()
        compose.onNodeWithText("Henüz çift yok").assertExists()
        // The sent offer's "İptal et" is the first commit's RoomPanelItem kind 8 (ActionDispatcher kind 21; StoreComposableCache 3).
        compose.onNodeWithText("İptal et").performClick()
        compose.waitUntil(10_000) { runBlocking { proposer.api.myCp() }.outgoing == null }
        // the ring's price held by the offer comes back
        assertEquals(31_200L, server.accounts.getValue(proposerId).me.wallet.diamond)
    }

    @Test
    fun cpScreenDeclinesOneIncomingOfferAcceptsAnotherAndEndsTheCp() {
        val partner = signedIn("cp-screen-partner")
        val declined = signedIn("cp-screen-declined")
        val proposer = signedIn("cp-screen-proposer")
        for (each in listOf(declined, proposer)) server.setWallet(each.profileStateFlow.value!!.id, 0, 31_200)
        runBlocking { declined.api.proposeCp(ProposeCpBody(partner.profileStateFlow.value!!.id, null, "cp-screen-0")) }
        runBlocking { proposer.api.proposeCp(ProposeCpBody(partner.profileStateFlow.value!!.id, null, "cp-screen")) }
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "cp") { composable("cp") { CpUiUtils.CpScreen(partner, AppNavigator(nav)) }; composable("user/{userId}") { Text("profil") } }
        }
        waitFor("Gelen teklifler")
        // each offer counts down its 48 hours
        waitFor("Süre: 1g 23s")
        // Each offer's answers are the first commit's (CpOfferRequest kinds 1 and 0: StoreComposableCache 1 and 2).
        compose.onAllNodesWithText("Reddet")[0].performClick()
        compose.waitUntil(10_000) { runBlocking { declined.api.myCp() }.outgoing == null }
        assertEquals(31_200L, server.accounts.getValue(declined.profileStateFlow.value!!.id).me.wallet.diamond)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kabul 💞")).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Kabul 💞").performClick()
        waitFor("CP'yi bitir")
        // The CP card's first avatar, the proposer's, opens their profile (the first commit's CpSelectionAction); back to the CP.
        compose.onAllNodes(hasClickAction() and hasText(proposer.profileStateFlow.value!!.displayName.take(1).uppercase(Locale("tr"))))[0].performClick()
        waitFor("profil")
        assertEquals("${proposer.profileStateFlow.value!!.id}", nav.currentBackStackEntry?.arguments?.getString("userId"))
        compose.runOnIdle { nav.popBackStack() }
        compose.onNodeWithText("CP'yi bitir").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("CP'yi bitir")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Henüz CP'in yok").assertExists()
    }

    @Test
    fun aDmPhotoOpensFullScreenAndCloses() {
        val sender = signedIn("foto-acan")
        val me = signedIn("foto-bakan")
        val conversation = runBlocking { sender.api.startConversation(StartConversationBody(me.meState.value!!.id)) }
        runBlocking { sender.api.sendMessage(conversation.id, SendDmBody(imageUrl = "https://cdn.example/acik.jpg", clientId = "foto-acik")) }
        compose.setContent { ChatScreen(me, conversation.id, AppNavigator(rememberNavController())) }
        // The bubble's photo is the first commit's ImageThumbnail; its tap opens FullScreenImageViewer, whose ✕ closes it.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Resim")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Resim").performClick()
        compose.onNodeWithContentDescription("Tam ekran resim").assertExists()
        compose.onNodeWithText("\u2715").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Tam ekran resim")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithContentDescription("Resim").assertExists()
    }
}

/*
 * Compose tests under Robolectric that drive the families list, the family page and the bonds
 * dialog against the server that ServerTest's signedIn accounts talk to. Each test first builds
 * its server-side facts with blocking API calls (accounts, wallets, gifts, families, requests). It
 * then sets the content and waits for a text before acting on it. Results are checked either
 * through callbacks captured in local variables or by reading the server back through the API. Any
 * account that must pay a fee is given 500,000 diamonds through funded before it pays.
 */
package app.moments.ui

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import stubs.server.roomCore
import com.pelvalin.app.data.net.MomentGiftBody
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.CreateMomentBody
import com.pelvalin.app.data.net.CommentBody
import com.pelvalin.app.data.net.CreateFamilyBody
import com.pelvalin.app.data.net.FamilyJoinBody
import com.pelvalin.app.data.net.FamilyMessageBody
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FamilyChatSendBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import com.pelvalin.app.AppState
import stubs.server.setWallet
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The families screen and the family page (AppUtils) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyScreensTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    /** The family fee in this user's wallet. */
    private fun AppState.funded() = apply { server.setWallet(profileStateFlow.value!!.id, gold = 0, diamond = 500_000) }


    @Test
    fun myBondsListsTheBondAGiftMadeAndItsRowOpensThatUser() {
        val author = signedIn("bond-author")
        // The moment is the gift's target, so the bond the gift makes links the sender to this
        // author.
        val moment = runBlocking { author.api.createMoment(CreateMomentBody("bağ")) }
        val sender = signedIn("bond-sender").funded()
        // Gift 7 has to be in the catalogue before sendMomentGift refers to it by id; at 10
        // diamonds, the funded wallet easily covers one.
        server.roomCore.gifts += GiftDto(7, "rose", "Gül", priceDiamond = 10)
        runBlocking { sender.api.sendMomentGift(moment.id, MomentGiftBody(7, 1, "bond-gift")) }
        var opened: Long? = null
        var closed = false
        // The second argument is the dismiss callback, which sets closed. The trailing lambda
        // receives the id of the user a row opens, which is stored in opened.
        compose.setContent { MyBondsDialog(sender, { closed = true }) { opened = it } }
        val name = author.profileStateFlow.value!!.displayName
        compose.waitForText("💞 Bağlarım")
        compose.waitForText(name)
        // LambdaDispatcher kind 20's row (ListItemContent kind 5): closes the dialog, then opens the user.
        compose.onNodeWithText(name).performClick()
        // The row has to pass the author's id, not the sender's, because the dialog lists the
        // sender's bonds to other users.
        assertEquals(author.profileStateFlow.value!!.id, opened)
        assertTrue(closed)
        // its "Tamam" (the first commit's FamilyComposableCache label) closes it too
        closed = false
        compose.onNodeWithText("Tamam").performClick()
        assertTrue(closed)
    }

    @Test
    fun familiesScreenListsTheFamiliesOnTheServer() {
        runBlocking { signedIn("family-founder").funded().api.createFamily(CreateFamilyBody("Kartallar", "KRT", null, "key-1")) }
        val sparrow = signedIn("family-founder-2").funded()
        runBlocking { sparrow.api.createFamily(CreateFamilyBody("Serçeler", "SRC", null, "key-3")) }
        // The viewer is left unfunded because it only browses and comments, and never pays.
        val viewer = signedIn("family-viewer")
        // a comment on its founder's moment is Serçeler's week: 3 points, as the league's rules count it, and the first rank
        runBlocking { viewer.api.addComment(sparrow.api.createMoment(CreateMomentBody("Yuva")).id, CommentBody("Güzel")) }
        compose.setContent { AppUtils.FamiliesScreen(viewer, AppNavigator(rememberNavController()), currentComposer, 0) }
        compose.waitForText("Kartallar")
        // "💎 3" appears only once the week's points are loaded, so the positions are compared
        // after that, not on an early empty layout.
        compose.waitForText("💎 3")
        // A smaller top means higher on the screen. Serçeler, with 3 points, must sit above
        // Kartallar, which has none.
        assertTrue(compose.onNodeWithText("Serçeler").fetchSemanticsNode().boundsInRoot.top < compose.onNodeWithText("Kartallar").fetchSemanticsNode().boundsInRoot.top)
        // the search field, under the first commit's label (SettingsComposableCache 1), finds a family by its tag
        compose.onNode(hasSetTextAction() and hasText("Aile adı ya da etiket ara")).performTextReplacement("krt")
        // The lowercase "krt" still has to match the tag "KRT", so the search ignores case.
        // Serçeler (tag "SRC") drops out, and Kartallar stays.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Serçeler")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Kartallar").assertExists()
    }

    @Test
    fun aFounderShortOfDiamondsIsSentToTheRechargeFromTheNotice() {
        // This account is never funded, so the founding below has to be refused for lack of
        // diamonds.
        val poor = signedIn("family-poor")
        compose.setContent {
            val nav = rememberNavController()
            // The "recharge" route is a bare Text, so reaching it can be seen by its label alone.
            NavHost(nav, "families") {
                composable("families") { AppUtils.FamiliesScreen(poor, AppNavigator(nav), currentComposer, 0) }
                composable("recharge") { Text("Elmas sayfası") }
            }
        }
        compose.waitForText("Aile kur")
        compose.onNodeWithText("Aile kur").performClick()
        // the form's fields carry the first commit's labels (SettingsComposableCache 6-8)
        compose.waitForText("Etiket (2-5 harf/rakam)")
        compose.waitForText("Duyuru (isteğe bağlı)")
        // This matches only editable fields inside a dialog. In the form's order, index 0 is the
        // name and index 1 is the tag.
        val field = hasSetTextAction() and hasAnyAncestor(isDialog())
        compose.onAllNodes(field)[0].performTextReplacement("Serçeler")
        compose.onAllNodes(field)[1].performTextReplacement("SRC")
        compose.onNodeWithText("Kur").performClick()
        compose.waitForText("Yeterli elmasın yok")
        // The notice's "Elmas yükle" (the first commit's DialogActionLambda kind 2) closes it and opens the recharge.
        compose.onNodeWithText("Elmas yükle").performClick()
        compose.waitForText("Elmas sayfası")
    }

    @Test
    fun familyPageListsItsMessagesAndMembersWithTheirRoles() {
        val founder = signedIn("family-owner")
        // The family is created with a notice; the founder pays the fee from the funded wallet.
        val family = runBlocking { founder.funded().api.createFamily(CreateFamilyBody("Aslanlar", "ASL", "Hoş geldiniz", "key-2")) }
        // The message is posted before the page is composed, so the page's first load already
        // includes it.
        runBlocking { founder.api.sendFamilyMessage(family.id, FamilyMessageBody("Akşam odada buluşalım")) }
        compose.setContent { AppUtils.FamilyDetailScreen(founder, family.id, AppNavigator(rememberNavController()), currentComposer, 0) }
        compose.waitForText("Akşam odada buluşalım")
        // The members come after the messages, below the first screenful.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Reis"))
    }

    @Test
    fun theOwnerSetsTheNoticeFromThePageAndTheBulkMessageFormOpens() {
        val founder = signedIn("family-noticer")
        val family = runBlocking { founder.funded().api.createFamily(CreateFamilyBody("Şahinler", "SHN", null, "key-5")) }
        compose.setContent { AppUtils.FamilyDetailScreen(founder, family.id, AppNavigator(rememberNavController()), currentComposer, 0) }
        compose.waitForText("Şahinler")
        // the notice dialog under the first commit's labels (SettingsComposableCache 12-14)
        compose.onNodeWithText("Açıklama").performClick()
        compose.waitForText("Aile duyurusu")
        // The notice dialog has a single text field, so one matcher finds it without an index.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("Cuma toplantı")
        compose.onNodeWithText("Kaydet").performClick()
        // The server is polled until the notice is stored, which proves that "Kaydet" sends it and
        // does not just close the dialog.
        idleUntil { runBlocking { founder.api.family(family.id) }.notice == "Cuma toplantı" }
        // the bulk message form (15-17): its "Vazgeç" closes it
        compose.onNodeWithText("Toplu mesaj").performClick()
        compose.waitForText("📨 Toplu mesaj")
        compose.onNodeWithText("Ailene ne söylemek istersin?").assertExists()
        compose.onNodeWithText("Vazgeç").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("📨 Toplu mesaj")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aMemberLeavesTheFamilyFromItsPage() {
        val founder = signedIn("family-elder")
        val family = runBlocking { founder.funded().api.createFamily(CreateFamilyBody("Baykuşlar", "BYK", null, "key-4")) }
        val member = signedIn("family-leaver")
        runBlocking {
            member.api.joinFamily(family.id, FamilyJoinBody())
            // The founder accepts the one pending request; single() throws if the server lists
            // anything other than exactly one.
            founder.api.acceptFamilyRequest(founder.api.familyRequests(family.id).items.single().id)
        }
        compose.setContent { AppUtils.FamilyDetailScreen(member, family.id, AppNavigator(rememberNavController()), currentComposer, 0) }
        // "Ayrıl", then the question's "Ayrıl" (the first commit's LeaveFamilyTask → LeaveFamilyCoroutine)
        compose.waitForText("Baykuşlar")
        compose.onNodeWithText("Ayrıl").performClick()
        compose.waitForText("Aileden ayrılınsın mı?")
        // The page's own button reads "Ayrıl" too, so the dialog ancestor picks the confirmation.
        compose.onNode(hasText("Ayrıl") and hasAnyAncestor(isDialog())).performClick()
        // Success is judged on the server: the member's myFamily no longer names a family.
        compose.waitUntil(10_000) { runBlocking { member.api.myFamily() }.family == null }
    }

    @Test
    fun pageAcceptsAJoinRequestAndTheMemberSheetMakesTheMemberAnAssistant() {
        val founder = signedIn("family-chief")
        val family = runBlocking { founder.funded().api.createFamily(CreateFamilyBody("Kurtlar", "KRT", null, "key-3")) }
        val joiner = signedIn("family-newcomer")
        val joinerId = joiner.profileStateFlow.value!!.id
        val name = joiner.profileStateFlow.value!!.displayName
        // The join is left unanswered, so the founder's page shows it as a pending request with
        // "Kabul".
        runBlocking { joiner.api.joinFamily(family.id, FamilyJoinBody()) }
        compose.setContent { AppUtils.FamilyDetailScreen(founder, family.id, AppNavigator(rememberNavController()), currentComposer, 0) }
        compose.waitForText("Kurtlar")
        // The request's "Kabul" (the first commit's FamilyRequestAction, under SettingsComposableCache 10): the family is
        // read again, with the member.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Kabul"))
        compose.onNodeWithText("Kabul").performClick()
        // When the "Kabul" text is gone, the request has been handled and the page has been read
        // again.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kabul")).fetchSemanticsNodes().isEmpty() }
        // the owner's assistant quota line counts the family's assistants
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("🛡️ Asistanlar 0/10", substring = true))
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(name))
        compose.onNodeWithText(name).performClick()
        // the sheet's "Kapat" (SettingsComposableCache 11) closes it
        compose.onNodeWithText("Kapat").performClick()
        // Closing is judged by the sheet's "Asistan yap" row leaving the tree; the sheet is then
        // reopened for the real action.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Asistan yap", substring = true)).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(name).performClick()
        // the first commit's member sheet (SeatPanelContent): "Asistan yap (0/10)"
        compose.onNodeWithText("Asistan yap", substring = true).performClick()
        // The server stores the promoted member's role as "elder", and it is read back by the
        // joiner's id.
        idleUntil { runBlocking { founder.api.family(family.id) }.members.single { it.userId == joinerId }.role == "elder" }
    }

    @Test
    fun aFounderWithTheFeeFoundsTheFamilyFromTheFormAndItsPageOpens() {
        val founder = signedIn("family-payer")
        // Worked numbers: 500,100 diamonds, minus the 500,000 fee, leaves the 100 that the last
        // assertion expects.
        server.setWallet(founder.profileStateFlow.value!!.id, gold = 0, diamond = 500_100)
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "families") {
                composable("families") { AppUtils.FamiliesScreen(founder, AppNavigator(nav), currentComposer, 0) }
                // The route's template echoes the familyId argument into the text, so the test can
                // see which family's page was opened.
                composable("family/{familyId}") { Text("Aile sayfası ${it.arguments?.getString("familyId")}") }
            }
        }
        compose.waitForText("Aile kur")
        compose.onNodeWithText("Aile kur").performClick()
        val field = hasSetTextAction() and hasAnyAncestor(isDialog())
        // Both fields are awaited before they are indexed; indexing an unfilled collection would
        // fail.
        compose.waitUntil(10_000) { compose.onAllNodes(field).fetchSemanticsNodes().size >= 2 }
        compose.onAllNodes(field)[0].performTextReplacement("Turnalar")
        compose.onAllNodes(field)[1].performTextReplacement("TRN")
        compose.onNodeWithText("Kur").performClick()
        // the founding fee shown on the form leaves the wallet, and the new family's page opens (LazyListContent kind 3)
        idleUntil { runBlocking { founder.api.myFamily() }.family != null }
        val family = runBlocking { founder.api.myFamily() }.family!!
        compose.waitForText("Aile sayfası ${family.id}")
        // The name and the remaining balance are compared as one pair, so a mismatch in either
        // shows both values.
        assertEquals("Turnalar" to 100L, family.name to runBlocking { founder.api.wallet() }.diamond)
    }

    @Test
    fun theOwnerMutesAMemberFromTheMemberSheetAndTheMemberCantWriteInTheChat() {
        val founder = signedIn("family-muter")
        val family = runBlocking { founder.funded().api.createFamily(CreateFamilyBody("Şahinler", "SHN", null, "key-5")) }
        val member = signedIn("family-muted")
        val name = member.profileStateFlow.value!!.displayName
        runBlocking {
            member.api.joinFamily(family.id, FamilyJoinBody())
            founder.api.acceptFamilyRequest(founder.api.familyRequests(family.id).items.single().id)
        }
        // The founder's view is used because only the owner's member sheet offers the mute row.
        compose.setContent { AppUtils.FamilyDetailScreen(founder, family.id, AppNavigator(rememberNavController()), currentComposer, 0) }
        compose.waitForText("Şahinler")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(name))
        compose.onNodeWithText(name).performClick()
        // the member sheet's mute row (FamilyMuteAction → familyMute), answered on the page's snackbar
        compose.waitForText("1 saat sustur")
        compose.onNodeWithText("1 saat sustur").performClick()
        compose.waitForText("$name susturuldu")
        // executeRequest turns the failed call into a result. exceptionOrNull gives its error, or
        // null if the send went through; null would make the code check below fail.
        val refused = runBlocking { ApiErrors.executeRequest { member.api.sendFamilyChat(FamilyChatSendBody("Merhaba", "mute-1")) } }.exceptionOrNull()
        assertEquals("USER_MUTED", refused?.let(ApiErrors::errorCode))
    }
}

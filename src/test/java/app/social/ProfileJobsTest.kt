package app.social

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.data.net.CreateMomentBody
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.MomentGiftBody
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.WalletDto
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.admin
import stubs.server.roomCore

/** Another user's profile as the running app reaches it: from a moment's author, with their moments and the bond, and a CP offer and a report from its menu. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : MainActivityTest() {
    @Test
    fun aMomentsAuthorOpensTheirProfileWithTheBondAndMomentsWhoseMenuSendsACpOfferAndAReport() {
        val partner = state.signInAsGuest("cp-aday").user
        val moment = runBlocking { state.api.createMoment(CreateMomentBody(body = "Deniz kenarı", imageUrl = "https://demoapp.example/m.jpg", story = true)) }
        val me = state.signInAsGuest("cp-teklifci").user
        server.roomCore.gifts += GiftDto(id = 7, code = "gul", nameTr = "Gül", priceDiamond = 10)
        // the gift's 20 and the CP offer's ring (31.200)
        server.accounts.getValue(me.id).apply { this.me = this.me.copy(wallet = WalletDto(diamond = 31_220)) }
        runBlocking { state.api.sendMomentGift(moment.id, MomentGiftBody(7, 2, "bag-1")) }
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onNodeWithText("ANLaR").performClick()
        // the moments tab shows the day's top moment and the partner's story above their card
        compose.waitForText("👑 Günün Durumu")
        compose.waitUntil(30_000) { compose.onAllNodesWithText(partner.displayName).fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithText(partner.displayName)[1].performClick()
        // the bond is the first commit's card (LeagueUi.friendshipCard): the gift's 20 points, level 0 "Yeni"
        compose.waitForText("Lv 0 · 20")
        // the stories row's bubble (read after the header) opens the story in the viewer, which counts the view (the viewer composes on idle)
        val bubble = hasText(partner.displayName) and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
        compose.waitUntil(30_000) { compose.onAllNodes(bubble).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(bubble).performClick()
        compose.waitForIdle()
        compose.waitUntil(30_000) { runBlocking { state.api.moment(moment.id) }.viewCount == 1L }
        compose.onNodeWithContentDescription("Diğer").performClick()
        compose.onNodeWithText("💍 CP teklif et").performClick()
        // the offer's note body is the first commit's (StateContent kind 25): the ring's price, the note sent with it under
        // its label (StoreComposableCache 7)
        compose.onNodeWithText("yüzük bedeli", substring = true).assertExists()
        compose.onNodeWithText("Mesajın (isteğe bağlı)").performTextInput("Birlikte?")
        compose.onNodeWithText("Teklif et").performClick()
        compose.waitUntil(30_000) { runBlocking { state.api.myCp() }.outgoing?.let { it.partner.userId == partner.id && it.message == "Birlikte?" } == true }
        // the menu's report takes its reason from the first commit's radio rows (ScreenLambda kind 2)
        compose.onNodeWithContentDescription("Diğer").performClick()
        compose.onNodeWithText("Şikayet et").performClick()
        compose.onNodeWithText("Taciz veya zorbalık").performClick()
        compose.onNodeWithText("Gönder").performClick()
        compose.waitUntil(30_000) { server.admin.reports.values.any { it.targetId == partner.id && it.reasonCode == "harassment" } }
        // their moments follow the header and the stories row
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText("Deniz kenarı"))
        // the block label is RocketContentLambda kind 1's; "Mesaj" (HostActionLambda kind 7) opens a conversation with them
        compose.onNodeWithText("Engelle").assertExists()
        compose.onNodeWithText("Mesaj").performScrollTo().performClick()
        compose.waitUntil(30_000) { runBlocking { state.api.conversations(20) }.items.isNotEmpty() }
    }

    @Test
    fun theOwnProfileShowsTheGiftsReceivedOnItsWallAndItsPhotoSlotUploadsThePickedImage() {
        val me = state.signInAsGuest("foto-sahibi").user.id
        // a host gives the user three roses in the host's live room
        val host = state.signInAsGuest("hediyeci").user.id
        val session = runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio", "Hediye odası")).id).sessionId }
        server.roomCore.gifts += GiftDto(id = 7, code = "gul", nameTr = "Gül", priceDiamond = 10)
        server.accounts.getValue(host).apply { this.me = this.me.copy(wallet = WalletDto(diamond = 50)) }
        runBlocking { state.api.sendGift(SendGiftBody(session, 7, 3, me, "duvar-1")) }
        state.signInAsGuest("foto-sahibi")
        val picked = File(state.appContext.cacheDir, "secilen.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        server.accounts.getValue(me).apply { this.me = this.me.copy(userLevel = 27) }
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onNodeWithText("Ben").performClick()
        compose.waitForText("+ Fotoğraf")
        // the header's badges are the first commit's (RoomPanelItem kind 21): the wealth level's chip
        compose.onNodeWithText("27").assertExists()
        // the wall (GiftWallLoader, gifts/wall/{id}) draws the roses through the gift sheet's card (GiftCell) with their count
        compose.waitForText("🎁 Hediye duvarı · 💎 30 · 1 kişiden")
        compose.onNodeWithText("Gül").assertExists()
        compose.onNodeWithText("×3").assertExists()
        compose.onAllNodesWithText("+ Fotoğraf")[0].performClick()
        activity!!.onActivity { main ->
            val pick = shadowOf(main).nextStartedActivityForResult
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        }
        compose.waitUntil(30_000) { server.accounts.getValue(me).me.extraPhotos.isNotEmpty() }
        assertTrue(server.accounts.getValue(me).me.extraPhotos.single().contains("/media/"))
    }

    @Test
    fun aMomentsGiftSheetOffersTheSendAgainWhenTheWalletIsShort() {
        state.signInAsGuest("hediye-yazari")
        runBlocking { state.api.createMoment(CreateMomentBody(body = "Hediyelik an")) }
        state.signInAsGuest("hediye-veren")
        // the class's server still lists the other tests' roses: the sheet's grid is keyed by the gift's id
        server.roomCore.gifts.run { clear(); add(GiftDto(id = 7, code = "gul", nameTr = "Gül", priceDiamond = 10)) }
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onNodeWithText("ANLaR").performClick()
        compose.waitForText("🎁 0")
        compose.onAllNodesWithText("🎁 0")[0].performClick()
        compose.waitForText("Gül")
        // the empty wallet is refused: the short-wallet notice shows, and the sheet's send button is back for another try
        compose.onNodeWithText("Gönder").performClick()
        compose.waitForText("Altın yetersiz")
        compose.onNodeWithText("Gönder").assertExists()
    }
}

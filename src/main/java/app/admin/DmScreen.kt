package app.admin

import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import app.agency.HubSectionsContent
import app.cylara.ui.CylaRaState
import app.cylara.ui.CylaRaViewModel
import app.cylara.ui.HomeContent
import app.cylara.ui.RoomComposables
import app.cylara.ui.SectionContent
import app.cylara.ui.SwitchFunction1
import app.cylara.ui.gradientPalettes
import app.avatar.render.RentProductCoroutine
import app.avatar.render.requestPurchase
import app.family.IndexedInvoker
import app.family.LeagueListContent
import app.family.ListGetLambda
import app.family.MomentLambda
import app.family.ScreenLambda
import app.live.IndexedItemLambda
import app.lists.ItemKeyFactory
import app.nav.AppNavigator
import app.room.RoomPanelItem
import app.ui.grid.GridRowContent
import app.ui.rows.RowContentLambda
import app.ui.rows.ScreenContentLambda
import app.ui.rows.WalletScreenLambda
import app.ui.screen.InfoBannerContent
import app.ui.screen.ListHeaderContent
import app.ui.screen.ScreenComposables
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaUrunDto
import kotlinx.coroutines.CoroutineScope
import app.chat.ConversationsState
import app.chat.DmScreenLambda
internal class DmScreen(
    private val session: AppState,
    private val navigator: AppNavigator,
    private val conversationsState: MutableState<ConversationsState>,
    private val inviteCount: MutableState<Int>,
    private val familyChatState: MutableState<Any?>,
    private val rowState: MutableState<Any?>,
    private val onOpen: (Any?) -> Unit,
    private val selectionState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(i: LazyListScope) {
        val assistant = DmScreenLambda(session, navigator, 0)
        // The assistant and wallet entries always come first, with fixed keys.
        i.item(key = "asistan", content = composableLambdaInstance(-77529056, true, assistant))
        val state = conversationsState
        val wallet = WalletScreenLambda(navigator, state, 5)
        i.item(key = "pelvalin", content = composableLambdaInstance(-228587177, true, wallet))
        val invite = state.value.invite
        // The invite panel shows when there is a pending invite or a positive count, even if one
        // of them is missing.
        if (invite != null || inviteCount.value > 0) {
            val panel = RoomPanelItem(navigator, state, inviteCount, 18)
            i.item(key = "davetler", content = composableLambdaInstance(-2024965253, true, panel))
        }
        val familyChat = state.value.familyChat
        if (familyChat != null) {
            val chat = ScreenContentLambda(4, state, familyChatState, familyChat, navigator, rowState)
            i.item(key = "aile-sohbeti", content = composableLambdaInstance(1254254352, true, chat))
        }
        // The empty banner is added next to the items call, which then emits no rows.
        if (state.value.conversations.isEmpty()) {
            val empty = InfoBannerContent(29, state)
            i.item(key = "bos", content = composableLambdaInstance(890968562, true, empty))
        }
        val list = state.value.conversations
        val size = list.size
        val keys = IndexedItemLambda(SwitchFunction1(10), 2, list)
        val types = ListGetLambda(13, list)
        val row = RowContentLambda(list, onOpen, rowState, selectionState, 9)
        i.items(size, keys, types, composableLambdaInstance(-632812321, true, row))
    }
}

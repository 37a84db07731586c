/*
 * Builds the item list of a messages screen inside a lazy list, in a fixed order: the assistant
 * entry, the wallet entry, an invites panel when there is something to show, the family chat when
 * one exists, an empty banner when there are no conversations, then one row per conversation. Each
 * entry is a composable lambda given a stable key, so the list keeps rows matched across
 * recompositions. The conversations state, the invite count and the row and selection states are
 * only read here; they are handed on to the item lambdas that draw and act on them.
 */
package app.admin

import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import app.cylara.ui.CylaRaState
import app.cylara.ui.CylaRaViewModel
import app.cylara.ui.HomeContent
import app.cylara.ui.RoomComposables
import app.cylara.ui.SwitchFunction1
import app.cylara.ui.gradientPalettes
import app.avatar.render.RentProductCoroutine
import app.avatar.render.requestPurchase
import app.family.IndexedInvoker
import app.family.LeagueListContent
import app.family.ListGetLambda
import app.family.MomentLambda
import app.family.ScreenLambda
import app.lists.ItemKeyFactory
import app.nav.AppNavigator
import app.room.RoomPanelItem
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.login.composableAs
import app.login.invokeComposable
import androidx.compose.runtime.Composer
/**
 * Passed as the content builder of a lazy list, which calls invoke again whenever the state it
 * reads changes.
 */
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
        val assistant = DmScreenLambda(0, session, navigator)
        // The assistant and wallet entries always come first, with fixed keys.
        i.item(key = "asistan", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-77529056, true, { _: LazyItemScope, c: Composer, _: Int -> invokeComposable(c) { assistant() } })))
        // Every later read goes through state.value, so one build sees the conversations as they
        // are at that moment.
        val state = conversationsState
        val wallet = WalletScreenLambda(navigator, state, 5)
        i.item(key = "pelvalin", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-228587177, true, wallet)))
        val invite = state.value.invitesLast
        // The invite panel shows when there is a pending invite or a positive count, even if one
        // of them is missing.
        if (invite != null || inviteCount.value > 0) {
            val panel = RoomPanelItem(navigator, state, inviteCount, 18)
            i.item(key = "davetler", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-2024965253, true, panel)))
        }
        val familyChat = state.value.family
        if (familyChat != null) {
            // The family chat is given the same rowState as the conversation rows below, so both
            // share one row state.
            val chat = ScreenContentLambda(4, state, familyChatState, familyChat, navigator, rowState)
            i.item(key = "aile-sohbeti", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1254254352, true, { s: LazyItemScope, c: Composer, _: Int -> invokeComposable(c) { chat(s) } })))
        }
        // The empty banner is added next to the items call, which then emits no rows.
        if (state.value.items.isEmpty()) {
            val empty = InfoBannerContent(29, state as MutableState<Any?>)
            i.item(key = "bos", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(890968562, true, empty)))
        }
        // Sizes, keys, content types and row content all come from this one list, so they stay in
        // step for the whole build; an empty list emits no rows.
        val list = state.value.items
        val size = list.size
        val keys = IndexedInvoker(SwitchFunction1(10), 21, list)
        val types = ListGetLambda(13, list)
        val row = RowContentLambda(list, onOpen, rowState, selectionState, 9)
        // Compose throws on duplicate keys within one list, so a row key must never equal
        // "asistan", "pelvalin", "davetler", "aile-sohbeti" or "bos".
        i.items(size, composableAs<(Int) -> Any>(keys), composableAs<(Int) -> Any?>(types), composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, row)))
    }
}

package app.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.admin.EncodeBlock
import app.login.composableAs
import app.login.invokeComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.cylara.ui.CategoryFilterRow
import app.cylara.ui.CylaRaUiState
import app.cylara.ui.CylaRaViewModel
import app.cylara.ui.FeaturedRoomCard
import app.cylara.ui.RoomOpenAction
import app.nav.AppNavigator
import com.pelvalin.app.data.net.RoomListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The screens' fixed composable pieces: the e-mail form's field labels and its back button's text; built with a
 * [kind], a list item's content: kind 6 the admin agency list's footer, which loads the next page of [source]
 * (app.auth.ContentBuilder kind 1).
 */
class ScreenComposables() : Function3<LazyItemScope, Composer, Int, Unit> {
    private var source: Any? = null
    private var kind = -1
    private var state: Any? = null

    constructor(source: Any?, kind: Int, state: Any?) : this() {
        this.source = source
        this.kind = kind
        this.state = state
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        // Kind 2, the wallet's (EarningsLazyContent): a word when the earning settings turn withdrawals off.
        if (kind == 2 && !(state as com.pelvalin.app.data.net.EarningFeatureDto).withdraw) {
            Text("Para çekme şu an kapalı", color = app.palette.PaletteTheme.palette.mutedText)
        }
        if (kind == 6) {
            val list = source as EncodeBlock<*>
            TextButton(list::loadMore, Modifier.fillMaxWidth(), enabled = !list.state.collectAsState().value.loadingMore) { Text("Daha fazla") }
        }
        // Kind 26, the home list's (app.admin.RoomListItems): the category chips of the home's state; a tap loads that
        // category's rooms through the home's view model (no category for all, as CategoryFilterSync hands it).
        if (kind == 26) {
            val home = (state as State<*>).value as CylaRaUiState
            if (home.categories.isNotEmpty()) CategoryFilterRow(home.categories, home.query.orEmpty()) { code ->
                (source as CylaRaViewModel).setSearchText(code.ifEmpty { null })
            }
        }
        // Kind 27, the home list's squares: a pair of rooms side by side, a tap opening the room.
        if (kind == 27) {
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                (source as List<*>).forEach { room ->
                    room as RoomListItem
                    Box(Modifier.weight(1f)) { FeaturedRoomCard(room, RoomOpenAction(state as AppNavigator, room, 0)) }
                }
                if ((source as List<*>).size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }

    companion object {
        // The e-mail form's field labels are the first commit's ConfirmDialogContent texts.
        @JvmField val emailLabel: @Composable () -> Unit = composableAs(ConfirmDialogContent.EMAIL_ADDRESS)
        @JvmField val codeLabel: @Composable () -> Unit = composableAs(ConfirmDialogContent.VERIFICATION_CODE)
        @JvmField val passwordLabel: @Composable () -> Unit = composableAs(ConfirmDialogContent.PASSWORD)
        // The code step's way back to the address is the first commit's "E-postayı değiştir" label.
        @JvmField val backButtonContent: @Composable RowScope.() -> Unit = emailChangeText

        /**
         * A screen's piece by [kind] over [item]; kind 23 (LeagueListContent's reward row) is the week's league prizes
         * by rank ([item] a LigDto) with the races' button through [navigator].
         */
        @Composable
        operator fun invoke(item: Any, kind: Int, navigator: app.nav.AppNavigator) {
            if (kind != 23) return
            val lig = item as com.pelvalin.app.data.net.LigDto
            lig.prizes.forEachIndexed { index, prize ->
                Text("${index + 1}. · ${app.feature.ComposeWidgets.formatCompactCount(prize)} JeToNs", color = app.palette.appColors().textPrimary)
            }
            androidx.compose.material3.TextButton(navigator::openRaces) { Text("🏆 Yarışlar") }
        }
    }
}

/*
 * Shows the room's action rows in a container chosen by screen orientation. Landscape uses a
 * focusable popup anchored to the bottom-end corner, and every other orientation uses a modal
 * bottom sheet. Both containers render ActionSheetContent. The landscape branch also passes the
 * configuration, the density and a remembered height state, which makes the content hand off to
 * RoomPkEndedWrapper. Without those three, the content lays out its own column of rows. Dismissing
 * either container calls onDismiss, and the popup clears the stored height first.
 */
package app.room3

import android.content.res.Configuration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.Modifier
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.pelvalin.app.AppState
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.ui.screen.RoomPkEndedWrapper

/** Dört renkli vurgu paleti. */
val accentColors: List<Color> = listOf(
    Color(0xFFEC4899),
    Color(0xFF8B5CF6),
    Color(0xFF22D3EE),
    Color(0xFFF59E0B),
)

/**
 * The getter reads PaletteTheme.palette on every access, so the colours are looked up at use
 * rather than fixed once when the file loads.
 */
private val palette get() = PaletteTheme.palette

/**
 * Aksiyonları yatay ekranda sağ alta hizalı bir açılır pencerede,
 * dikey ekranda tam açılan bir alt sayfada gösterir.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showActionSheet(
    appState: AppState,
    actions: AppNavigator,
    onDismiss: () -> Unit,
) {
    val configuration = LocalConfiguration.current

    // Only ORIENTATION_LANDSCAPE takes the popup branch; portrait and undefined orientations both
    // fall to the bottom sheet.
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        val density = LocalDensity.current
        // The height starts null, and the popup's dismiss handler sets it back to null, so the
        // next showing starts with no stored height.
        val sheetHeightDp = remember { mutableStateOf<Dp?>(null) }
        // The offset is converted to pixels with the current density, and the negative values move
        // the popup left and up from the corner. At density 2.0 this gives (-16, -172) px.
        Popup(
            alignment = Alignment.BottomEnd,
            offset = with(density) { IntOffset(-8.dp.roundToPx(), -86.dp.roundToPx()) },
            onDismissRequest = {
                sheetHeightDp.value = null
                onDismiss()
            },
            properties = PopupProperties(focusable = true),
            content = {
                ActionSheetContent(
                    appState = appState,
                    actions = actions,
                    configuration = configuration,
                    density = density,
                    sheetHeightDp = sheetHeightDp,
                )
            },
        )
    } else {
        // Setting skipPartiallyExpanded to true opens the sheet straight to full height. The
        // content gets no configuration, density or height state, so it draws the plain rows.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = palette.background,
            content = {
                ActionSheetContent(
                    appState = appState,
                    actions = actions,
                )
            },
        )
    }
}

/**
 * The sheet's actions, from the callers' arguments: the app's places a user goes to from here ([actions]), each a row;
 * [sheetHeightDp] keeps the rows' laid-out height. [appState]'s wallet shows beside "Elmas yükle". In landscape (a
 * [configuration] given) the sheet is the first commit's popup panel, RoomPkEndedWrapper kind 4, whose five values are
 * these: 380 dp wide, the screen's height less 96, its heading, then these rows at 0.78 of [density] (RoomScreenLambda).
 */
@Composable
fun ActionSheetContent(
    appState: AppState,
    actions: AppNavigator,
    configuration: Configuration? = null,
    density: Density? = null,
    sheetHeightDp: MutableState<Dp?>? = null,
) {
    // The hand-off needs all three of configuration, density and height state; if any one is null,
    // the plain rows are drawn instead. The remembered result is keyed on configuration and
    // density, so it is rebuilt when either changes. It is then called as a composable with the
    // current composer.
    if (configuration != null && density != null && sheetHeightDp != null) {
        (remember(configuration, density) { RoomPkEndedWrapper(configuration, density, sheetHeightDp, appState, actions) } as (Composer, Int) -> Unit)(currentComposer, 0)
        // Returning here keeps the plain rows from being drawn under the wrapper's content.
        return
    }
    // Collecting the flow as state recomposes the first label on each new value, and a null value
    // is shown as 0.
    val balance by appState.myUserId.collectAsState()
    // Each pair is a label and its click action, listed in display order. Two rows use navigate
    // with a route string, and the rest call AppNavigator methods.
    val rows = listOf(
        "💎 Elmas yükle · ${balance ?: 0}" to actions::openRecharge,
        "🏁 Yarışlar" to actions::openRaces,
        "🎮 Oyunlar" to { actions.navigate("games") },
        "🀄 Okey salonu" to { actions.navigate("okey/salon") },
        "🌳 TaRZLand" to actions::openTarzLand,
        "✅ Görevler" to actions::openTasks,
        "🏆 Oda sıralaması" to actions::openRoomRanking,
    )
    // The measured height is written to the state in dp only when both density and state are
    // given. For example, 600 px at density 2.0 is stored as 300 dp.
    Column(
        Modifier.fillMaxWidth().background(palette.background).padding(12.dp)
            .onSizeChanged { size -> if (density != null && sheetHeightDp != null) sheetHeightDp.value = with(density) { size.height.toDp() } },
    ) {
        // clickable comes before padding, so each row's tap area includes its 12 dp of vertical
        // padding.
        rows.forEach { (label, open) ->
            Text(label, Modifier.fillMaxWidth().clickable { open() }.padding(vertical = 12.dp), color = palette.text)
        }
    }
}

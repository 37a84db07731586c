package app.room3

import android.content.res.Configuration
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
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
import theme.appPalette

/** Dört renkli vurgu paleti. */
val accentColors: List<Color> = listOf(
    Color(0xFFEC4899),
    Color(0xFF8B5CF6),
    Color(0xFF22D3EE),
    Color(0xFFF59E0B),
)

/**
 * A getter, so appPalette() is evaluated again on every access rather than once.
 */
private val palette get() = appPalette()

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
    // Orientation comes from the current configuration, so a rotation recomposes and switches
    // between the popup and the bottom sheet.
    val configuration = LocalConfiguration.current

    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        val density = LocalDensity.current
        // Starts as null and is set back to null on dismiss; only the landscape content receives
        // this state.
        val sheetHeightDp = remember { mutableStateOf<Dp?>(null) }
        // Anchored to the bottom-end corner and shifted 8dp left and 86dp up. On a 2.0 density
        // screen that is (-16, -172) px.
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
        // skipPartiallyExpanded removes the half-open state, so the sheet opens fully. This
        // content gets no configuration, density or height state.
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

package app.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The screens' fixed composable pieces: the e-mail form's field labels and its back button's text. */
class ScreenComposables {
    companion object {
        @JvmField val emailLabel: @Composable () -> Unit = { Text("E-posta") }
        @JvmField val codeLabel: @Composable () -> Unit = { Text("Kod") }
        @JvmField val passwordLabel: @Composable () -> Unit = { Text("Hesap şifren") }
        @JvmField val backButtonContent: @Composable RowScope.() -> Unit = { Text("Geri") }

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

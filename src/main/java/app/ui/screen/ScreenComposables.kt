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
    }
}

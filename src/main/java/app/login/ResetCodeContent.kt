/*
 * Composable content for the second step of a reset: two fields bound to the shared RoomViewModel,
 * its error line, a button that runs confirm, and a button that calls onBack.
 */
package app.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Pin
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.components.GradientButton
import app.palette.PaletteTheme

/**
 * The second step of the password reset (forgotPasswordScreen, step 2): the code that was sent, the new password, the
 * error line, the button that sets the password (ResetConfirmFlow) and one that leaves the flow.
 */
class ResetCodeContent(
    val form: RoomViewModel,
    val onBack: () -> Unit,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        // When the force bit is clear, bit 16 is set and the composer can skip, nothing is drawn
        // again and p1 is never read.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // The code field reads subtitle and the password field below reads query, so confirm finds
        // both values in this same view model.
        AuthFields.InputField(form.subtitle.value, FieldUpdater(form, 1), "6 haneli kod", Icons.Outlined.Pin, KeyboardType.Number, false, false, p2, 0, 96)
        AuthFields.InputField(form.query.value, FieldUpdater(form, 2), "Yeni şifre", Icons.Outlined.Lock, KeyboardType.Password, true, false, p2, 0, 64)
        AuthFields.ErrorLabel(form.error.value, p2, 0)
        // request sets visible to true when it launches the reset action, and here that value goes
        // to the button as its busy flag.
        val busy = form.visible.value
        invokeComposable(p2) {
            GradientButton("Şifreyi değiştir", form::confirm, Modifier.fillMaxWidth(), busy, PaletteTheme.getDiagonalBrush())
            @Suppress("UNCHECKED_CAST")
            TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth(), content = AuthTextButtons.CANCEL as @Composable RowScope.() -> Unit)
        }
    }
}

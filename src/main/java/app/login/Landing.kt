/*
 * Draws the welcome column, with the brand header at the top and the about link at the bottom.
 * Between them, `loggedIn` chooses the body: the showcase card grid with a continue button, or the
 * login and sign-up buttons with the guest slot. Every action goes out through the callbacks, so
 * the screen holds no state of its own.
 */
package app.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feature.BrandHeader
import app.palette.PaletteTheme

/** The landing cards and the showcase section each opens (VitrinScreens sets where a section leads). */
private val landingCards = listOf(
    "kart1" to "🏠 Oda modu",
    "kart2" to "💬 Canlı sohbet",
    "kart3" to "⚔️ Tarzika",
    "kart4" to "▶️ Birlikte video",
)

/**
 * The welcome screen. Signed in, it shows the four showcase cards ([onSection] with the card's
 * section) and the continue button; signed out, login and sign-up (login first for a device that
 * had an account), the [guest] slot and the about link.
 */
@Composable
fun showLanding(
    onLogin: () -> Unit,
    onRegister: () -> Unit,
    guest: @Composable () -> Unit,
    onAbout: () -> Unit,
    loggedIn: Boolean,
    hasAccount: Boolean,
    onContinue: () -> Unit,
    onSection: (String) -> Unit,
) {
    // spacedBy with CenterVertically puts 12dp between children and centres the whole group
    // vertically, not just its first item.
    Column(
        Modifier.fillMaxSize().background(PaletteTheme.palette.background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This bottom padding adds to the 12dp column spacing, so the header sits 24dp above the
        // next child.
        BrandHeader(Modifier.padding(bottom = 12.dp), showWordmark = true)
        if (loggedIn) {
            // chunked(2) turns the four cards into two rows of two. A fifth card would go alone
            // into a third row, and its weight(1f) would stretch it across the full width.
            landingCards.chunked(2).forEach { row ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Each pair splits into its section key and its title. A tap hands the key,
                    // for example "kart1", to onSection, not the visible title.
                    row.forEach { (section, title) ->
                        Box(
                            Modifier.weight(1f).height(96.dp).clip(RoundedCornerShape(16.dp))
                                .background(PaletteTheme.palette.surface).clickable { onSection(section) },
                            contentAlignment = Alignment.Center,
                        ) { Text(title, color = PaletteTheme.palette.text, textAlign = TextAlign.Center) }
                    }
                }
            }
            // The continue button appears only in the signed-in body.
            Button(onContinue, Modifier.fillMaxWidth()) { Text("Devam") }
        } else {
            // `first` draws a filled button and `second` an outlined one, so the call order below
            // decides which action gets the stronger look.
            val first: @Composable (String, () -> Unit) -> Unit = { label, onClick -> Button(onClick, Modifier.fillMaxWidth()) { Text(label) } }
            val second: @Composable (String, () -> Unit) -> Unit = { label, onClick -> OutlinedButton(onClick, Modifier.fillMaxWidth()) { Text(label) } }
            // When hasAccount is true, login gets the filled top button. Otherwise sign-up comes
            // first and login goes second, outlined.
            if (hasAccount) {
                first("Giriş yap", onLogin)
                second("Kayıt ol", onRegister)
            } else {
                first("Kayıt ol", onRegister)
                second("Giriş yap", onLogin)
            }
            // The guest slot is composed only when signed out, beneath both buttons.
            guest()
        }
        // This sits outside the if, so the about link shows in both states.
        TextButton(onAbout) { Text("Hakkında", color = PaletteTheme.palette.mutedText) }
    }
}

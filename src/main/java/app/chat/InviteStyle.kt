/*
 * Supplies the invites screen's look: fixed text colours, a two-stop vertical gradient background
 * modifier, and a top bar where the back button and bold title both use the primary text colour.
 * The screen's container applies inviteBackground, and InviteTopBar sits at its top.
 * statusBarInset decides whether the bar pads itself below the system status bar.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Colours of the invites screen, drawn on its dark violet background. */
object InviteColors {
    /**
     * These are functions rather than vals, but each returns the same fixed colour on every call.
     */
    fun primaryText(): Color = Color.White
    fun secondaryText(): Color = Color(0xFFD9CCF2)
    fun emptyText(): Color = Color(0xFFFFD36B)
}

/** The invites screen's background: a violet gradient from top to bottom. */
fun Modifier.inviteBackground(): Modifier =
    background(Brush.verticalGradient(listOf(Color(0xFF2B1055), Color(0xFF7597DE))))

/** Title row of the invites screen; [statusBarInset] keeps it below the status bar. */
@Composable
fun InviteTopBar(title: String, onBack: () -> Unit, statusBarInset: Boolean) {
    // then() adds statusBarsPadding only when statusBarInset is true, and an empty Modifier leaves
    // the chain unchanged; the 4 dp padding comes after, so it sits inside the inset.
    Row(
        Modifier.fillMaxWidth().then(if (statusBarInset) Modifier.statusBarsPadding() else Modifier).padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            // contentDescription gives the icon its accessibility label; its tint matches the
            // title.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri", tint = InviteColors.primaryText())
        }
        // Placed after the button in the Row, the title starts right beside the arrow.
        Text(title, color = InviteColors.primaryText(), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
    }
}

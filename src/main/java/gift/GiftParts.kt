/*
 * Two pieces of the daily gift card: a full-width clickable pill button, and a reward chip that
 * stacks icon, amount and label in a rounded column. Both clip to a rounded shape before painting
 * their background, so the colour stays inside the corners.
 */
package gift

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The daily gift card's wide button (GiftContentLambda kind 0): [text] in [textColor] on [background]. */
@Composable
fun GiftButton(text: String, background: Color, textColor: Color, onClick: () -> Unit) {
    // The clickable sits after clip and background but before padding, so the whole padded pill
    // takes the tap, and its ripple stays inside the 22 dp corners. The text is centred across the
    // full width.
    Text(
        text,
        Modifier.fillMaxWidth().clip(RoundedCornerShape(22.dp)).background(background).clickable(onClick = onClick).padding(vertical = 12.dp),
        color = textColor,
        fontWeight = FontWeight.ExtraBold,
        textAlign = TextAlign.Center,
    )
}

/** One reward of the daily gift card: its [icon], [amount] and [label]. */
@Composable
fun RewardChip(icon: String, amount: String, label: String) {
    // The chip's three lines are centred horizontally inside its padded, rounded background.
    Column(
        Modifier.clip(RoundedCornerShape(14.dp)).background(Color(0x33FFFFFF)).padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(icon, fontSize = 22.sp)
        Text(amount, color = Color.White, fontWeight = FontWeight.ExtraBold)
        // The label is the dimmest and smallest line: white at 80% alpha at 11 sp, under the bold
        // amount.
        Text(label, color = Color.White.copy(alpha = 0.8f), fontSize = 11.sp)
    }
}

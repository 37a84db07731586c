/*
 * Draws the gift banner at the top of a room, as content for an AnimatedContent keyed by the
 * current GiftBurst. A null burst renders nothing visible. A burst renders a rounded pill holding
 * the sender's avatar and name, a line naming the receiver and the gift, the gift's icon text and
 * a quantity badge.
 */
package app.room3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.palette.PaletteTheme.accent as AccentColor
import app.palette.PaletteTheme.accent2 as AccentColorSecondary
import app.palette.PaletteTheme.highlight as HighlightColor
import app.avatar.UserAvatar
import app.feature.giftEmoji as giftIconText

internal val RoomHeaderAnimation: @Composable AnimatedContentScope.(GiftBurst?) -> Unit = { key ->
    if (key == null) {
        // A zero-height spacer fills the content slot without taking space, so the header
        // collapses when no burst is active.
        Spacer(Modifier.height(0.dp))
    } else {
        // The outer padding spaces the pill from its surroundings. Clipping before the background
        // keeps the gradient inside the 24dp corners, which on a 48dp height make both ends fully
        // round. The gradient fades to transparent at the end. The inner padding, applied after
        // the background, insets the content by 4dp on the avatar side and 16dp at the end.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .height(48.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(
                    Brush.horizontalGradient(
                        listOf(AccentColor.copy(alpha = 0.9f), AccentColorSecondary.copy(alpha = 0.55f), Color.Transparent),
                    ),
                )
                .padding(start = 4.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserAvatar(key.senderAvatar, key.senderName, 40.dp)
            // The 150dp cap keeps long names from pushing the icon and quantity off the pill; only
            // the sender line sets an ellipsis.
            Column(modifier = Modifier.padding(horizontal = 8.dp).widthIn(max = 150.dp)) {
                Text(
                    text = key.senderName,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
                Text(
                    text = "${key.receiverName} i\u00e7in ${key.giftName}",
                    color = Color.White.copy(alpha = 0.85f),
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Text(text = giftIconText(key.giftCode), fontSize = 32.sp)
            Spacer(Modifier.width(6.dp))
            Text(
                text = buildString {
                    append('x')
                    append(key.quantity)
                },
                style = TextStyle(
                    color = HighlightColor,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Black,
                    fontStyle = FontStyle.Italic,
                ),
            )
        }
    }
}

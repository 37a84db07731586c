/*
 * Draws a VIP tag in front of any content, in one vertically centred row with 4 dp between its
 * parts. The tag is a small white "VIP n" label on a rounded background coloured by vipLevelColor
 * for that level.
 */
@file:JvmName("VipTierStyles")

package app.room3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.vipLevelColor

/** A VIP [level]'s tag (ContentLambda): "VIP n" on the tier's colour, then [content]. Level 0 shows [content] alone. */
@Composable
fun VipBadge(level: Int, modifier: Modifier, content: @Composable () -> Unit) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Any level of zero or below skips the label, so the row holds only the content; level 3
        // gives "VIP 3" and then the content.
        if (level > 0) Text(
            "VIP $level", Modifier.clip(RoundedCornerShape(6.dp)).background(Color(vipLevelColor(level))).padding(horizontal = 4.dp),
            color = Color.White, fontSize = 10.sp,
        )
        content()
    }
}

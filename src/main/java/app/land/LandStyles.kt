/*
 * Holds the TaRZLand card colours and a header row built with the composer that is passed in.
 * StatusHeader lays out the emoji, bold title, optional subtitle and status pill in one vertically
 * centred row, running it through invokeComposable.
 */
package app.land

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.login.invokeComposable

/** Colours and the header of the TaRZLand cards. */
object LandStyles {
    val jetonColor = Color(0xFFFFD54F)
    /**
     * Black at alpha 0x99, about 60%, cast 2 down with blur 4.
     */
    val jetonShadow = Shadow(Color(0x99000000), Offset(0f, 2f), 4f)
    /**
     * White at alpha 0xB3, about 70% opaque.
     */
    val mutedColor = Color(0xB3FFFFFF)

    /**
     * Emoji, title and a status pill in [statusColor]; [subtitle], when given, follows the title in
     * [subtitleColor].
     */
    fun StatusHeader(
        emoji: String, title: String, status: String, statusColor: Color, subtitle: String?, subtitleColor: Color,
        compact: Boolean, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
    ) = invokeComposable(composer) {
        // A null modifier falls back to the plain Modifier.
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            // Emoji is 16sp only when compact and bit 64 of default is clear; default 64 with
            // compact true still gives 22sp.
            Text(emoji, fontSize = if (default and 64 == 0 && compact) 16.sp else 22.sp)
            Text(" $title", color = Color.White, fontWeight = FontWeight.Bold, fontSize = 16.sp)
            if (subtitle != null) Text(" $subtitle", color = subtitleColor, fontSize = 12.sp)
            // The outer padding sits outside the pill, and clip comes before background so the
            // fill is rounded.
            Text(
                status,
                Modifier.padding(start = 8.dp).clip(RoundedCornerShape(8.dp)).background(statusColor)
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color.White, fontWeight = FontWeight.Bold, fontSize = 10.sp,
            )
        }
    }
}

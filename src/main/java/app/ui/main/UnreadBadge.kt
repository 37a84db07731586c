/*
 * Draws a small red pill holding a count, meant to sit on a navigation tab; the pill starts as a
 * 16 dp circle and widens as the digits need more room.
 */
package app.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The count bubble on a bottom-navigation tab (the Mesajlar tab's unread count); nothing when the count is 0. */
@Composable
fun UnreadBadge(count: Int, modifier: Modifier = Modifier) {
    // Zero and negative counts draw nothing, so callers can pass the raw count without checking
    // it.
    if (count <= 0) return
    Box(
        modifier.defaultMinSize(16.dp, 16.dp).clip(CircleShape).background(Color(0xFFFF3B30)).padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The number is not capped: a count of 1234 shows all four digits.
        Text(count.toString(), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
    }
}

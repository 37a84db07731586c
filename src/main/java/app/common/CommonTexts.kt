@file:JvmName("CommonTexts")

package app.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.palette.PaletteTheme

/*
 * Plain texts that app.auth.ComposeStringLambda draws a captured string with (nothing else tells their look: the
 * plain form of their names).
 */

/** A line of plain text (kind 1). */
@Composable
fun showText(text: String) {
    Text(text, color = PaletteTheme.palette.text)
}

/** A small muted line (kind 2, R8's b_2.u, a one-string text). */
@Composable
fun smallText(text: String) {
    Text(text, color = PaletteTheme.palette.mutedText, fontSize = 12.sp)
}

/** A bold line (kinds 14 and 15, R8's g0.c_2.b, a one-string text). */
@Composable
fun boldText(text: String) {
    Text(text, color = PaletteTheme.palette.text, fontWeight = FontWeight.Bold)
}

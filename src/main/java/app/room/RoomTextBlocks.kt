/*
 * Three small text composables in the palette's muted colour: a bold 12 sp heading in capitals, a
 * 12 sp caption, and a 13 sp full-width hint.
 */
@file:JvmName("RoomTextBlocks")

package app.room

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.palette.PaletteTheme

/** A heading in capitals (app.auth.ComposeStringLambda kind 4). */
@Composable
fun showUpperCaseLabel(text: String) {
    // uppercase() uses the root locale, so the heading does not depend on the device language.
    Text(text.uppercase(), color = PaletteTheme.palette.mutedText, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

/** A caption under a block (kind 5). */
@Composable
fun showCaptionText(text: String) {
    Text(text, color = PaletteTheme.palette.mutedText, fontSize = 12.sp)
}

/** A hint across the row (kind 6). */
@Composable
fun showHintText(text: String) {
    // Only vertical padding is added, so the hint reaches the row's edges horizontally.
    Text(text, Modifier.fillMaxWidth().padding(vertical = 4.dp), color = PaletteTheme.palette.mutedText, fontSize = 13.sp)
}

/*
 * Draws a room's label in the palette's text colour at medium weight.
 */
@file:JvmName("RoomTexts")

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

/** A room's label (app.auth.ComposeStringLambda kind 3). */
@Composable
fun RoomLabel(text: String) {
    // No fontSize is given, so the size comes from the surrounding text style.
    Text(text, color = PaletteTheme.palette.text, fontWeight = FontWeight.Medium)
}

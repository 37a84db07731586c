/*
 * Renders a small caption in one fixed style: the given text in the palette's muted text colour at
 * 11 sp.
 */
@file:JvmName("RoomCaptions")

package app.room3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.palette.PaletteTheme

/** A small caption (app.auth.ComposeStringLambda kind 18). */
@Composable
fun Caption(text: String) {
    // With no modifier, the caption takes only the space its text needs, and its parent decides
    // where it sits.
    Text(text, color = PaletteTheme.palette.mutedText, fontSize = 11.sp)
}

/*
 * Draws a notice that spans the row's full width, in the accent colour with 12 dp of padding on
 * every side.
 */
@file:JvmName("RoomNotices")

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

/** A notice across the row (app.auth.ComposeStringLambda kind 7). */
@Composable
fun NoticeText(text: String) {
    // The padding follows fillMaxWidth, so it sits inside the full width.
    Text(text, Modifier.fillMaxWidth().padding(12.dp), color = PaletteTheme.accent)
}

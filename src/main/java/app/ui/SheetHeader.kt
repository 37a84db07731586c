/*
 * Draws the top of a bottom sheet: a short rounded grab bar centred in a full-width strip with 8
 * dp above and below.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** The top of a bottom sheet: its drag handle, centred. */
@Composable
fun SheetHeader() {
    Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        // The bar is 36 by 4 dp; a 2 dp corner radius is half its height, so both ends come out
        // fully round.
        Box(Modifier.size(36.dp, 4.dp).clip(RoundedCornerShape(2.dp)).background(PaletteTheme.palette.mutedText))
    }
}

@file:JvmName("c_2")

package g0

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/*
 * A composable R8 parked in g0.c_2, written from its restart lambda (app.room.LuckyRoomActionInvoker kind 1), which
 * nothing of the first commit that is in builds.
 */

/** [label] with its [value], and [extra] dimmed after it when there is one. */
@Composable
fun l(label: String, value: Long, extra: Long?, modifier: Modifier) {
    Row(modifier.padding(4.dp)) {
        Text("$label $value", color = PaletteTheme.palette.text)
        if (extra != null) Text(" · $extra", color = PaletteTheme.palette.mutedText)
    }
}

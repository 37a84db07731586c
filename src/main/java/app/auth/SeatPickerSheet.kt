@file:JvmName("SeatPickerSheet")

package app.auth

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import app.login.composableAs
import app.room3.PageSizePicker

/** The seat counts a Tarzıka or video mode can start with. */
@JvmField
val seatOptions: List<Int> = listOf(4, 6, 8, 10, 12)

/**
 * The seat-count picker of the Tarzıka mode (ComposeDispatchLambda kind 0): a count is picked among [seatOptions]
 * (starting at [current]) and [onStart] gets it; [busy] holds the start back, and a mode already [active] can be
 * turned off ([onStop]) or restarted with another count.
 */
@Composable
fun showSeatPicker(busy: Boolean, current: Int, active: Boolean, onDismiss: () -> Unit, onStart: (Int) -> Unit, onStop: () -> Unit) =
    seatPicker(0, busy, current, active, onDismiss, onStart, onStop)

/** The video mode's picker (ComposeDispatchLambda kind 1, R8's S6.o.d of the same shape as [showSeatPicker]). */
@Composable
fun showVideoSeatPicker(busy: Boolean, current: Int, active: Boolean, onDismiss: () -> Unit, onStart: (Int) -> Unit, onStop: () -> Unit) =
    seatPicker(1, busy, current, active, onDismiss, onStart, onStop)

@Composable
private fun seatPicker(kind: Int, busy: Boolean, current: Int, active: Boolean, onDismiss: () -> Unit, onStart: (Int) -> Unit, onStop: () -> Unit) {
    val picked = remember { mutableIntStateOf(if (current in seatOptions) current else seatOptions[2]) }
    PageSizePicker(busy, active, onDismiss, {
        FlowRow {
            seatOptions.forEach { n -> FilterChip(picked.intValue == n, { picked.intValue = n }, { Text("$n koltuk") }) }
        }
        composableAs<@Composable () -> Unit>(ConditionalButtonComposable(busy, active, current, onStart, picked, kind))()
    }, onStop, current)
}

/*
 * Shows a dialog through invokeComposable; loading starts when the dialog appears, and claiming
 * runs in a coroutine before the dialog closes.
 */
package overlay

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import app.login.invokeComposable
import kotlinx.coroutines.launch

/**
 * The daily event's overlay (app.room.RoomPanelItem's last branch): [load] runs as it opens; "Al" runs [claim] and
 * closes it, "Kapat" runs [onDismiss].
 */
object EventOverlay {
    @JvmStatic
    fun Overlay(onDismiss: () -> Unit, load: suspend (Any?) -> Unit, claim: suspend () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            // Keyed on load, so passing a new lambda restarts it; the effect's CoroutineScope is
            // passed as load's argument.
            LaunchedEffect(load) { load(this) }
            // Tied to the composition: if the dialog leaves it mid-claim, the claim is cancelled
            // and onDismiss does not run.
            val scope = rememberCoroutineScope()
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton({ scope.launch { claim(); onDismiss() } }) { Text("Al") } },
                dismissButton = { TextButton(onDismiss) { Text("Kapat") } },
                text = { Text("\ud83c\udf81 G\u00fcnl\u00fck \u00f6d\u00fcl\u00fcn haz\u0131r") },
            )
        }
}

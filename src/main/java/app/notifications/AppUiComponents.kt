package app.notifications

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

object AppUiComponents {
    /**
     * A yes/no dialog: [onConfirm] on the confirm button, [onDismiss] on "Vazgeç" or outside.
     * [destructive] shows the confirm label in the error colour.
     */
    @JvmStatic
    @Composable
    fun ConfirmDialog(
        title: String,
        body: String,
        confirmLabel: String,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        destructive: Boolean = false,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onConfirm) {
                    if (destructive) Text(confirmLabel, color = MaterialTheme.colorScheme.error) else Text(confirmLabel)
                }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Vazgeç") } },
            title = { Text(title) },
            text = { Text(body) },
        )
    }
}

package app.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.components.UserAvatar
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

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

    /**
     * The app's text button: [text] with an optional leading [icon]; while [loading] it shows a
     * small spinner in place of the text and takes no clicks, like a disabled one.
     */
    @JvmStatic
    @Composable
    fun TextButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        loading: Boolean = false,
    ) {
        androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier, enabled = enabled && !loading) {
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(6.dp))
            }
            if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text(text)
        }
    }

    /**
     * A list row: avatar from [imageUrl] (with the live ring while [live]), [title] over [subtitle], an optional
     * [trailing] slot at the end; a click anywhere else runs [onClick].
     */
    @JvmStatic
    @Composable
    fun SettingsItem(
        imageUrl: String?,
        title: String,
        subtitle: String,
        onClick: () -> Any?,
        modifier: Modifier = Modifier,
        live: Boolean = false,
        trailing: (@Composable () -> Unit)? = null,
    ) {
        Row(
            modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserAvatar(imageUrl, title, 44.dp, null, live)
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(subtitle, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            trailing?.invoke()
        }
    }
}

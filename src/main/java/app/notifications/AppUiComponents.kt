package app.notifications

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.palette.PaletteTheme
import androidx.compose.ui.text.style.TextOverflow
import app.components.UserAvatar
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object AppUiComponents {
    /** The rectangle at [offset] (a packed Offset) of the size [size] (two floats packed high and low). */
    fun unpackRect(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))

    /** A one-line search field showing [query]; each edit goes to [onQueryChange] while [enabled] (ComposeTextWrapper kind 3). */
    @JvmStatic
    @Composable
    fun SearchField(onQueryChange: (String) -> Unit, query: String, enabled: Boolean) {
        OutlinedTextField(
            query, onQueryChange, Modifier.fillMaxWidth(), enabled = enabled, singleLine = true,
            placeholder = { Text("Ara") }, leadingIcon = { Icon(Icons.Filled.Search, null) },
        )
    }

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
     * A screen's title row (back arrow, [title], [actions] at the end), as `app.ui.ActionRow` draws it;
     * [statusBarPadding] keeps it below the status bar.
     */
    @JvmStatic
    @Composable
    fun ActionRow(title: String, onBack: () -> Unit, statusBarPadding: Boolean = false, actions: @Composable RowScope.() -> Unit = {}) {
        Box(if (statusBarPadding) Modifier.statusBarsPadding() else Modifier) { app.ui.ActionRow(title, onBack, actions) }
    }

    /**
     * A row of choices, [items], the [selected] one in the accent colour; a tap hands its index to [onSelect]. The row
     * scrolls sideways when [scrollable], otherwise the choices share its width; while not [enabled] taps do nothing;
     * [compact] draws smaller chips.
     */
    @JvmStatic
    @Composable
    fun SelectableList(
        items: List<String>,
        selected: Int,
        onSelect: (Int) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        scrollable: Boolean = false,
        compact: Boolean = false,
    ) {
        val rowModifier = if (scrollable) modifier.horizontalScroll(rememberScrollState()) else modifier
        Row(rowModifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            items.forEachIndexed { index, label ->
                val chip = if (scrollable) Modifier else Modifier.weight(1f)
                Box(
                    chip.clip(RoundedCornerShape(50))
                        .background(if (index == selected) PaletteTheme.accent else PaletteTheme.palette.surfaceHigh)
                        .clickable(enabled = enabled) { onSelect(index) }
                        .padding(horizontal = 12.dp, vertical = if (compact) 4.dp else 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(label, color = if (index == selected) Color.White else PaletteTheme.palette.text, maxLines = 1,
                        style = if (compact) MaterialTheme.typography.labelSmall else MaterialTheme.typography.labelLarge)
                }
            }
        }
    }

    /**
     * An icon button in [color] (a packed Color) with [count] on a badge while it is above 0; while not [enabled] it takes
     * no clicks.
     */
    @JvmStatic
    @Composable
    fun NotificationButton(icon: ImageVector, count: Int, onClick: () -> Unit, color: Long, enabled: Boolean = true) {
        IconButton(onClick = onClick, enabled = enabled) {
            BadgedBox(badge = { if (count > 0) Badge { Text(if (count > 99) "99+" else count.toString()) } }) {
                Icon(icon, contentDescription = null, tint = Color(color.toULong()))
            }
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

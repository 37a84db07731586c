/*
 * Shows a tappable rounded row with a prefixed numeric ID, followed by a copy icon. Tapping
 * anywhere on the row puts the number on the clipboard and shows a short toast. A top-level list
 * of pastel colors sits beside it.
 */
@file:JvmName("CopyTextKt")

package app.earn

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import app.notifications.DisplayText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme

/**
 * Ten colors as ARGB literals; each begins with FF, so every entry is fully opaque.
 */
val pastelColors: List<Color> = listOf(
    Color(0xFFF4A6A6),
    Color(0xFFF9C9A7),
    Color(0xFFF6E3A1),
    Color(0xFFB5DDB0),
    Color(0xFF9FD6C4),
    Color(0xFFA2C8E6),
    Color(0xFFB7BBEE),
    Color(0xFFCFB3E8),
    Color(0xFFEDB2C8),
    Color(0xFFDCC7B4),
)

/**
 * The single color tints both the label and the icon. The prefix defaults to "ID".
 */
@Composable
@JvmName("CopyableText") // the name its restart lambda (RetryComposable kind 1) calls
fun CopyableText(
    text: Long,
    modifier: Modifier = Modifier,
    prefix: String = "ID",
    color: Color,
) {
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current

    // Only the number is copied, as its decimal string. For example, text = 42 with prefix "ID"
    // displays "ID 42" but puts "42" on the clipboard.
    fun copyValue() {
        val value = text.toString()
        clipboard.setText(AnnotatedString(value))
        Toast.makeText(context, "Kopyalandi", Toast.LENGTH_SHORT).show()
    }

    // The caller's modifier is applied first. Clip comes before clickable, so the touch ripple
    // stays inside the rounded shape. An Int passed to RoundedCornerShape is a percentage. Padding
    // comes after clickable, so the padded margin is still tappable.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10))
            .clickable { copyValue() }
            .padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DisplayText(
            text = "$prefix ${text.toString()}",
            color = color,
            style = MaterialTheme.typography.labelMedium,
        )
        // This is a fixed 4dp gap between the label and the 15dp icon.
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            imageVector = Icons.Filled.ContentCopy,
            contentDescription = "Kopyala",
            modifier = Modifier.size(15.dp),
            tint = color,
        )
    }
}

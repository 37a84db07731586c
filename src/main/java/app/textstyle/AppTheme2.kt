package app.textstyle

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** The text styles the screens name by role, taken from the Material typography of the composition. */
object AppTheme2 {
    class Styles(val titleStyle: TextStyle, val subtitleStyle: TextStyle, val bodyStyle: TextStyle, val captionStyle: TextStyle)

    val current: Styles
        @Composable @ReadOnlyComposable
        get() = MaterialTheme.typography.let { Styles(it.titleSmall, it.bodySmall, it.bodyMedium, it.labelSmall) }
}

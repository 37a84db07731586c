package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** The screens' shared frame pieces, as Java calls them. */
object ScreenHost {
    /** A screen's [title] with its [subtitle] under it (MultiStringActionLambda kind 3). */
    @JvmStatic
    @Composable
    fun ScreenHeader(title: String, subtitle: String) {
        Column(Modifier.padding(vertical = 8.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge, color = PaletteTheme.palette.text)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = PaletteTheme.palette.mutedText)
        }
    }
}

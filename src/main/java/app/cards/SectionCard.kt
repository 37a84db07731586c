package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** A rounded card of the app's card colour around [content], under [title] when one is given (ScreenLambda kind 5). */
@Composable
fun SectionCard(title: String?, content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(PaletteTheme.palette.cardBackground).padding(12.dp),
    ) {
        if (title != null) Text(title, color = PaletteTheme.palette.textPrimary, style = MaterialTheme.typography.titleSmall)
        content()
    }
}

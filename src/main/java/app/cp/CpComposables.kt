package app.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.palette.PaletteTheme

/** The CP screen's fixed list items (app.social.RoomLambda kind 6): the leaderboard's title and its empty notice. */
object CpComposables {
    val sectionHeader: @Composable LazyItemScope.() -> Unit = {
        Text("CP sıralaması", Modifier.padding(top = 8.dp), color = PaletteTheme.text, style = MaterialTheme.typography.titleSmall)
    }
    val emptyPlaceholder: @Composable LazyItemScope.() -> Unit = {
        Text("Henüz sıralamada CP yok", color = PaletteTheme.secondaryTextColor)
    }
}

package app.datefield

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The date field's trailing calendar icon (ScreenLambda kind 4). */
object DateFieldContent {
    @JvmField val trailing: @Composable () -> Unit = { Icon(Icons.Filled.DateRange, contentDescription = "Tarih") }
}

/*
 * A small pink row label that reads "Göster" only when ShowHideState.state's value is exactly
 * true, and "Gizle" otherwise, including when it is null.
 */
package app.assistant

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

val ShowHideLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = if (ShowHideState.state.value == true) "Göster" else "Gizle",
        color = Color(0xFFF9A8D4),
        fontSize = 12.sp,
    )
}

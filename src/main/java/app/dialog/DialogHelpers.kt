package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.palette.appColors
import com.pelvalin.app.AppState

/** Pieces the app's dialogs share. */
object DialogHelpers {
    /** A dialog's titled action block (app.admin.AdminComposableCaller kind 3): [title] over its [content], dimmed unless [enabled]. */
    @JvmStatic
    @Composable
    fun showAction(state: AppState, title: String, content: @Composable () -> Unit, enabled: Boolean) {
        Column(Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f).padding(vertical = 8.dp)) {
            Text(title, color = appColors().textPrimary, style = MaterialTheme.typography.titleSmall)
            content()
        }
    }
}

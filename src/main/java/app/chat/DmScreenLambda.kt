/*
 * Picks one of two chat composables by the integer variant: 0 shows the assistant banner wired to
 * the navigator's openAsistan, and any other value shows a sheet with a header above the inbox.
 */
package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.assistant.AssistantBanner
import app.nav.AppNavigator
import app.ui.SheetHeader
import com.pelvalin.app.AppState

class DmScreenLambda(
    private val variant: Int,
    private val app: AppState,
    private val onOpenAssistant: AppNavigator,
) {
    @Composable
    fun renderAssistant() {
        AssistantBanner(app, onOpenAssistant::openAsistan)
    }

    @Composable
    fun renderSheet() {
        // Fills the full width but only 82% of the available height.
        Column(Modifier.fillMaxWidth().fillMaxHeight(0.82f)) {
            SheetHeader()
            InboxScreen(app, onOpenAssistant)
        }
    }

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> renderAssistant()
            else -> renderSheet()
        }
    }
}

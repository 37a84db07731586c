package app.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.family.MainComposableCache
import app.login.composableAs
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.FamilyChatMessageDto

/** The family chat's parts: one message and the line to write one. */
object ScreenHost {
    /** The sender's name over the text, at the right when it is [mine]; [highlighted] while its sheet is open. */
    @JvmStatic
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ChatMessage(message: FamilyChatMessageDto, mine: Boolean, highlighted: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
        Column(
            Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(vertical = 4.dp),
            horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
        ) {
            Text(message.sender.displayName, color = PaletteTheme.palette.muted, style = MaterialTheme.typography.labelSmall)
            val bubble = if (highlighted) PaletteTheme.palette.surfaceHigh else if (mine) PaletteTheme.primaryColor else PaletteTheme.palette.surface
            Text(message.text, Modifier.background(bubble, RoundedCornerShape(12.dp)).padding(horizontal = 10.dp, vertical = 6.dp), color = PaletteTheme.palette.text)
        }
    }

    /** The line to write a message, and its send button once there is text. */
    @JvmStatic
    @Composable
    fun ChatInput(text: String, onSend: () -> Unit, onChange: (String) -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(text, onChange, Modifier.weight(1f))
            // Its label is the first commit's (the family chat's MainComposableCache slot 6, "Gönder").
            TextButton(enabled = text.isNotBlank(), onClick = onSend, content = composableAs<@Composable RowScope.() -> Unit>(MainComposableCache.mainLambda6))
        }
    }
}

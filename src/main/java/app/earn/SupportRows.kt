package app.earn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.SupportMessageDto

// The support thread's rows in the first commit's MultiCallback kind 2 list: a message with the team's reply, and the
// list's loading and empty items.

/** One support message and, once answered, the reply under it. */
@Composable
fun SupportItemRow(message: SupportMessageDto) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(message.body, color = PaletteTheme.palette.text)
        message.replyBody?.let { Text(it, color = PaletteTheme.accent) }
    }
}

object SupportPlaceholders {
    val loading: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator(Modifier.padding(16.dp)) }
    /** The first commit's empty note ("Henüz mesajın yok", SlotContentRenderer.emptyMessagesSlot). */
    val empty: @Composable LazyItemScope.() -> Unit = { with(SlotContentRenderer.emptyMessagesSlot) { RenderItem() } }
}

package app.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MessengerKisiDto
import kotlinx.coroutines.CoroutineScope

/*
 * The rows MessengerListContent names that no other file holds: a contact row that opens the chat
 * once ([openChatOnce] through [SendImageAction]) and the load error's card.
 */

@Composable
fun ContactRow(
    dto: MessengerKisiDto,
    scope: CoroutineScope,
    state: AppState,
    onOpen: (MessengerKisiDto) -> Unit,
    opening: MutableState<Boolean>,
    error: MutableState<String?>,
) = ContactRow(dto, remember(scope, state, onOpen, dto) { SendImageAction(dto, scope, opening, state, onOpen, error, 0) })

@Composable
fun ChatErrorCard(message: String) =
    Text(message, cardModifier().padding(12.dp), color = secondaryTextColor, fontSize = 13.sp)

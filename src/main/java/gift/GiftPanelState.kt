package gift

import androidx.compose.runtime.mutableStateOf
import app.room3.GiftTarget
import com.pelvalin.app.data.net.GiftDto

/**
 * What a gift panel shows and sends (the first commit's ViewModelAction label 19 fills it from the room): the gifts,
 * the one they go to, and the send action (RoomViewModel.ikramGonder: a gift and its count).
 */
class GiftPanelState {
    val gifts = mutableStateOf<List<GiftDto>>(emptyList())
    val target = mutableStateOf<GiftTarget?>(null)
    var onSend: (GiftDto, Int) -> Unit = { _, _ -> }
}

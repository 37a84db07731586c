package chat

import app.ui.ScreenHost
import com.pelvalin.app.data.net.FamilyChatMessageDto

/**
 * A row key over [items] (app.social.LazyListContent): kind 1 takes a family chat message's position and keys that
 * message as the chat does (ScreenHost.messageKey); kind 4 keys an attachment by its position.
 */
class MessageKeySelector(private val kind: Int, private val items: List<*>) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        1 -> ScreenHost.messageKey(items[item as Int] as FamilyChatMessageDto)
        else -> "ek:$item"
    }
}

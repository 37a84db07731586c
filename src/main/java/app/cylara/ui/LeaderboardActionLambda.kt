/*
 * Sends one clicked value to an AppNavigator, and the kind chooses how p1 is cast and which
 * navigation call is made. Leaderboard items open their live room when it is set and the user page
 * otherwise. A Long opens a chat, and a PK battle hands the invitee's room id to
 * openRoomUnlessCurrent. A chat message is stored in AssistantSelectionHolder before goBack. Each
 * kind returns Unit.
 */
package app.cylara.ui

import app.assistant.ChatMessage
import com.pelvalin.app.assistant.AssistantSelectionHolder
import com.pelvalin.app.data.net.LeaderboardItem
import com.pelvalin.app.data.net.PkBattleDto
import com.pelvalin.app.data.net.PlanetUserDto
import app.nav.AppNavigator

class LeaderboardActionLambda(
    val target: AppNavigator,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as LeaderboardItem
                val roomId = item.liveRoomId
                // A live room wins over the user profile.
                if (roomId != null) target.openRoom(roomId) else target.openUser(item.userId)
            }

            1 -> {
                val item = p1 as LeaderboardItem
                val roomId = item.liveRoomId
                if (roomId != null) target.openRoom(roomId) else target.openUser(item.userId)
            }

            // p1 must be a boxed Long; an Int value here would fail the cast.
            2 -> target.openChat(p1 as Long)
            3 -> target.openRoomUnlessCurrent((p1 as PkBattleDto).invitee.roomId)
            4 -> {
                AssistantSelectionHolder.current.value = p1 as ChatMessage
                target.goBack()
            }

            else -> {
                val user = p1 as PlanetUserDto
                // inRoomId takes precedence over liveRoomId. When both are null, no navigation
                // happens at all.
                val roomId = user.inRoomId ?: user.liveRoomId
                if (roomId != null) target.openRoom(roomId)
            }
        }
        return Unit
    }

}

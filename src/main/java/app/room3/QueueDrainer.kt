package app.room3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Plays the incoming-emoji queue one item at a time: show it for 2.6 s,
 * clear it, pause 250 ms, then take the next. Returns once the queue is empty.
 */
internal suspend fun drainEmojiQueue(room: RoomViewModel) {
    while (true) {
        // Checked before every removal, so removeFirst never runs on an empty queue; items queued
        // during a delay still play.
        if (room.emojiQueue.isEmpty()) return
        val emoji = room.emojiQueue.removeFirst()
        room.uiState.update { it.copy(incomingEmoji = emoji) }
        delay(2600)
        room.uiState.update { it.copy(incomingEmoji = null) }
        delay(250)
    }
}

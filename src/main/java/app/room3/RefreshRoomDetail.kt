/*
 * Calls connectRtc with detail and the current hasScoreboard value, then calls syncRoomFlags after
 * it returns.
 */
package app.room3

import com.pelvalin.app.data.net.RoomDetail

class RefreshRoomDetail(private val room: RoomViewModel, private val detail: RoomDetail) {
    suspend operator fun invoke() {
        room.connectRtc(detail, room.uiState.value.hasScoreboard)
        room.syncRoomFlags()
    }
}

/*
 * Lifts the room ban on the given item's user.
 */
package app.room3

import com.pelvalin.app.data.net.RoomBanItem

internal suspend fun RoomViewModel.unbanRoomCoroutine(item: RoomBanItem) =
    appContainer.api.unbanFromRoom(roomId, item.userId)

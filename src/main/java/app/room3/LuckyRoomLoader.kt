package app.room3

import com.pelvalin.app.data.net.LuckyApi

/**
 * Loads the lucky data of the current room through [LuckyApi].
 */
internal class LuckyRoomLoader(private val viewModel: RoomViewModel) {
    /**
     * Suspends until the room request for the current room id returns.
     */
    suspend fun load() = viewModel.appContainer.api.room(viewModel.roomId)
}

package app.room3

import com.pelvalin.app.data.net.RoomVideoDto
import com.pelvalin.app.data.net.RoomVideoSnapshotDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Pairs a revision number with a video that may be null.
 */
data class RoomVideoUi(
    val rev: Long,
    val video: RoomVideoDto?,
)

/** The room's video as [RoomVideoUi], read from the view model's [RoomViewModel.videoState] (CollectFlowSuspend). */
class RoomVideoEvents(state: StateFlow<RoomVideoSnapshotDto?>) {
    val flow: Flow<RoomVideoUi> = state.map { RoomVideoUi(it?.rev ?: 0L, it?.video) }
}

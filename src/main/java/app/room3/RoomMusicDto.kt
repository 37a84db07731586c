package app.room3

import com.pelvalin.app.AppContainer

/** One track of the room's music library: the track stored on this device (AppState.loadRoomTrack). */
typealias RoomMusicDto = AppContainer.RoomTrack

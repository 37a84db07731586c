package live

import com.pelvalin.app.data.net.RoomListItem

/** The live rooms' empty default, which app.room.RoomPanelItem's live bodies (kinds 15 and 16) read. */
object LiveDefaults {
    @JvmField val rooms: List<RoomListItem> = emptyList()
}

package app.room3

import com.pelvalin.app.data.net.RoomTopItem

/** One row of the room's contribution list ([RoomUiState.contribution]): a sender of the room's top list for a period. */
typealias ContributionEntry = RoomTopItem

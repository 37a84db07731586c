package app.room3

/** One row of the room's contribution list ([RoomUiState.contribution]). */
class ContributionEntry

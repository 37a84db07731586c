package app.room3

/** A vault's outcome, kept in [RoomUiState.vaultOutcomes] by vault id until it expires. */
class TreasureOutcomeDto

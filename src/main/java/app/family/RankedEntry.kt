package app.family

/** One row of a ranking card (showPlayerCard): [name] "—" marks an empty place; [score] is shown as given. */
data class RankedEntry(val userId: Long?, val rank: Int, val name: String, val avatarUrl: String?, val score: String)

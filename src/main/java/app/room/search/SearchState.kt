package app.room.search

/**
 * searched becomes true only after a request finishes, separating "no results" from "not searched
 * yet".
 */
data class SearchState(
    val query: String,
    val loading: Boolean,
    val results: List<UserSearchItem>,
    val rooms: List<RoomSearchItem>,
    val searched: Boolean,
    val error: String?,
    val tooShort: Boolean,
)

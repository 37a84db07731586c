package app.admin

/**
 * Immutable list screen state; change it with copy() so the other fields are kept.
 */
data class AdminListState(
    val status: String,
    val query: String,
    val loadedQuery: String?,
    val loading: Boolean,
    val loadingMore: Boolean,
    val items: List<Any>,
    val nextBeforeId: Long?,
    val busyId: Long?,
    val dialogNote: String?,
    val message: String?,
)

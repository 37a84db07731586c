/*
 * Holds one immutable snapshot of a paged admin list, including its query, items, cursor, busy row
 * and messages.
 */
package app.admin

data class AdminListState<T>(
    val status: String,
    val query: String,
    val loadedQuery: String?,
    val loading: Boolean,
    val loadingMore: Boolean,
    val items: List<T>,
    val nextBeforeId: Long?,
    val busyId: Long?,
    val dialogNote: String?,
    val message: String?,
)

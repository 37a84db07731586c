/*
 * Holds the raw query, both hit lists, the error text and the flags that pick the search screen's
 * status view.
 */
package app.room.search

import com.pelvalin.app.data.net.SearchRoomDto
import com.pelvalin.app.data.net.SearchUserDto

data class SearchState(
    val query: String,
    val loading: Boolean,
    val results: List<SearchUserDto>,
    val rooms: List<SearchRoomDto>,
    val searched: Boolean,
    val error: String?,
    val tooShort: Boolean,
)

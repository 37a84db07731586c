/*
 * Searches users by the given id as text, asking for 5 results.
 */
package app.ui.main

import com.pelvalin.app.AppState

import com.pelvalin.app.data.net.SearchResponse

suspend fun MainNavScreens.UserSearch(
    viewModel: AppState,
    userId: Long
): SearchResponse = viewModel.api.searchUsers(userId.toString(), 5)

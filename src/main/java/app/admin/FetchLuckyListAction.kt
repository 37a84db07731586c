package app.admin

import com.pelvalin.app.AppContainer

/**
 * Always requests rooms with a fixed limit of 50 and no offset.
 */
private class FetchLuckyListAction(
    private val repository: AppContainer,
) {
    // FetchLuckyList action
    suspend operator fun invoke() = repository.api.fetchRooms(limit = 50)
}

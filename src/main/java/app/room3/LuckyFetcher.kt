/*
 * Returns the result of me() on the view model's appContainer.api.
 */
package app.room3

import com.pelvalin.app.data.net.LuckyApi

class LuckyFetcher(private val viewModel: RoomViewModel) {
    suspend fun run(): Any? {
        val luck: LuckyApi = viewModel.appContainer.api
        return luck.me()
    }
}

/*
 * Suspending call returning the API's gifts response as Any?.
 */
package app.room3

class GiftsFetcher(val viewModel: RoomViewModel) : suspend () -> Any? {

    override suspend fun invoke(): Any? = viewModel.appContainer.api.gifts()
}

/*
 * Requests planet users for a fixed filter, sending the view model's nearby flag as true or null.
 */
package app.feed

class PlanetFetcher(
    private val viewModel: PlanetViewModel,
    private val filter: String?,
) {
    suspend fun fetch() = viewModel.repository.api.planet(
        filter,
        if (viewModel.state.value.nearby) true else null,
        36,
    )
}

package app.admin

/** Moderatör listesi isteği (admin). */
internal class ModeratorsFetcher(
    private val viewModel: AdminViewModel,
) {
    /**
     * Calls the API directly, so any failure propagates to the caller.
     */
    suspend operator fun invoke() = viewModel.appContainer.api.adminModerators()
}

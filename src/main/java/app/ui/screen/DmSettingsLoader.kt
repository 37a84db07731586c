package app.ui.screen

private class DmSettingsLoader(private val viewModel: AudienceFilterViewModel) {

    /**
     * Suspends, so it must be called from a coroutine; errors from the call reach the caller.
     */
    suspend operator fun invoke() = viewModel.repository.api.dmSettings()
}

package app.family

/** Fetches the user's CP data from the API. */
internal class MyCpCoroutine(private val viewModel: CpViewModel) {
    /**
     * Not wrapped in ApiErrors.run, so any exception from myCp propagates.
     */
    suspend fun invoke(): MyCpDto = viewModel.repository.api.myCp()
}

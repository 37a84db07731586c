package app.family

import com.pelvalin.app.data.net.MyCpResponse

/** Fetches the user's CP data from the API. */
internal class MyCpCoroutine(private val viewModel: CpViewModel) {
    /**
     * Not wrapped in ApiErrors.run, so any exception from myCp propagates.
     */
    suspend fun invoke(): MyCpResponse = viewModel.repository.api.myCp()
}

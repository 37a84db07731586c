package app.family

import com.pelvalin.app.data.net.ApiErrors

/** Runs the CP fetch through ApiErrors.run and returns its Result. */
internal class FetchResultCoroutine(private val viewModel: CpViewModel) {
    /**
     * Returns the Result from ApiErrors.run unchanged, leaving success checks to the caller.
     */
    suspend fun invoke(): Result<MyCpDto> =
        ApiErrors.run { CpLeaderboardFetcher(viewModel).invoke() }
}

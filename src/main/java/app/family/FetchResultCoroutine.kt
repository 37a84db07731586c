package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CpListResponse

/** Runs the CP fetch through ApiErrors.run and returns its Result. */
internal class FetchResultCoroutine(private val viewModel: CpViewModel) {
    /**
     * Returns the Result from ApiErrors.run unchanged, leaving success checks to the caller.
     */
    suspend fun invoke(): Result<CpListResponse> =
        ApiErrors.run { CpLeaderboardFetcher(viewModel).invoke() }
}

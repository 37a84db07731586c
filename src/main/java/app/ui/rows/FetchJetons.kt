package app.ui.rows

import com.pelvalin.app.EarningsViewModel

/**
 * Raw jetons request on the view model's api, with no ApiErrors wrapping.
 */
internal suspend fun EarningsViewModel.FetchJetons() = api.jetons()

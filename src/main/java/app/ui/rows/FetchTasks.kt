package app.ui.rows

import com.pelvalin.app.EarningsViewModel

/**
 * Raw tasks request on the view model's api, with no ApiErrors wrapping.
 */
internal suspend fun EarningsViewModel.FetchTasks() = api.tasks()

package app.admin

import com.pelvalin.app.AppViewModel

internal class FetchSupportSettings(
    private val viewModel: AppViewModel,
) {
    /**
     * Returns the api result as is; nothing here catches a failure.
     */
    suspend operator fun invoke() = viewModel.api.destekAyar()
}

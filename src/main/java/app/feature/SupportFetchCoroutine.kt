/*
 * Requests destek from the view model's api through ApiErrors.executeRequest. The DTO is written
 * into the given state only on success, so a failure leaves the previous value unchanged.
 */
package app.feature

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.DestekDto

class SupportFetchCoroutine(
    private val `$ctx_viewModel`: AppState,
    private val `$ctx_result_delegate`: MutableState<DestekDto?>,
)
{
	suspend operator fun invoke()
	{
		ApiErrors.executeRequest { this.`$ctx_viewModel`.api.destek() }
			.onSuccess { this.`$ctx_result_delegate`.value = it }
	}
}

/*
 * Returns destek from the view model's api with no wrapping, so any exception reaches the caller.
 */
package app.feature

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.DestekDto

class SupportLoadCoroutine(
    private val `$ctx_viewModel`: AppState,
)
{
	suspend operator fun invoke(): DestekDto
	{
		return this.`$ctx_viewModel`.api.destek()
	}
}

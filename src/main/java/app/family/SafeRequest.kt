/*
 * Wraps the user's own CP request so failures come back as a Result value.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MyCpResponse

suspend fun SafeRequest(viewModel: CpViewModel): Result<MyCpResponse> =
    ApiErrors.executeRequest { MyCpCoroutine(viewModel).invoke() }

/*
 * An immutable value bundling loading and fallback flags, an optional HostCenterDto, fiat rates
 * and an error.
 */
package app.earn

import app.social2.FiatRates
import com.pelvalin.app.data.net.HostCenterDto

data class HostCenterState(
    val loading: Boolean,
    val data: HostCenterDto?,
    val fallback: Boolean,
    val fiat: FiatRates,
    val error: String?,
)

/*
 * Holds what the earnings screen shows for one period: loading flag, host stats, error text and
 * withdrawal config.
 */
package app.dealer

import com.pelvalin.app.data.net.HostStatsDto
import com.pelvalin.app.data.net.WithdrawalConfigDto

data class EarningsState(
    val period: String,
    val loading: Boolean = false,
    val stats: HostStatsDto? = null,
    val error: String? = null,
    val config: WithdrawalConfigDto? = null,
)

/*
 * Sends a diamond exchange for a plan, packing the diamond count and plan id into one body.
 */
package app.ui.rows

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.JetonDiamondBody

suspend fun exchangeDiamondRequest(state: AppState, diamonds: Long, planId: String) = state.api.jetonExchangeDiamond(
    JetonDiamondBody(diamonds, planId)
)

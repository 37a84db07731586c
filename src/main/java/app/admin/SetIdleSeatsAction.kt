/*
 * Sends the idle-seat flag to the API as an IdleSeatsBody.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.IdleSeatsBody

internal suspend fun AppState.setIdleSeats(enabled: Boolean) =
    api.adminSetIdleSeats(IdleSeatsBody(enabled))

/*
 * Calls the tarzlandMerkez endpoint; claimGiftJob only checks whether it succeeded.
 */
package app.ui.rows

import com.pelvalin.app.AppState

suspend fun tarzlandCenterRequest(state: AppState) = state.api.tarzlandMerkez()

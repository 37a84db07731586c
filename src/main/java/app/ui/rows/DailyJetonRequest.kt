/*
 * Calls the daily jeton endpoint on the shared API client; claimGiftJob reads its amount.
 */
package app.ui.rows

import com.pelvalin.app.AppState

suspend fun dailyJetonRequest(state: AppState) = state.api.jetonDaily()

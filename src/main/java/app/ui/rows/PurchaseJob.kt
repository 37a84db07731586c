package app.ui.rows

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState

/**
 * Only delegates to fetchJetonInto, exactly as restoreJob does.
 */
internal suspend fun purchaseJob(repository: AppState, state: MutableState<RechargeState>) { fetchJetonInto(repository, state) }

/*
 * Holds the wallet screen state in a StateFlow and reloads it from the server. Construction starts
 * the first load with loading set. Later refreshes set refreshing and launch walletRefreshJob in
 * viewModelScope, which fills the state and clears both flags.
 */
package app.ui.rows

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RewardViewModel(
    val api: AppState
) : ViewModel() {
    val mutableState = MutableStateFlow(
        WalletState(
            loading = true,
            refreshing = false,
            wallet = null,
            history = emptyList<Any?>(),
            error = null,
            withdrawConfig = null
        )
    )
    /**
     * The read-only view for the UI; only this model and walletRefreshJob write through
     * mutableState.
     */
    val state = mutableState.asStateFlow()

    init {
        refreshWallet(isRefresh = false)
    }

    /**
     * Calls are not deduplicated: each one launches its own job, and the last update to finish
     * wins.
     */
    fun refreshWallet(isRefresh: Boolean) {
        mutableState.update { current ->
            current.copy(refreshing = isRefresh)
        }
        viewModelScope.launch {
            walletRefreshJob(this@RewardViewModel)
        }
    }
}

/*
 * Sends the gold-exchange enabled flag and rate to adminUpdateGoldExchange and returns the reply.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GoldExchangeSettingsBody
import androidx.compose.runtime.MutableState

class SaveGoldExchangeAction(
private val repository: AppState,
private val rate: Int,
private val enabledState: MutableState<Boolean>,
 ) : suspend () -> Any? {
override suspend fun invoke(): Any? {
        // The rate is multiplied by 100 before sending, so a rate of 5 goes out as 500.
        return repository.api.adminUpdateGoldExchange(
                        GoldExchangeSettingsBody(
                            enabledState.value,
                            rate * 100,
                        ),
                    )
    }
    }

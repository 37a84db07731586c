package app.dealer

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.WithdrawalDto

/** Asks the API to cancel the given withdrawal. */
suspend fun cancelWithdrawal(container: AppState, withdrawal: WithdrawalDto) =
    container.api.cancelWithdrawal(withdrawal.id)

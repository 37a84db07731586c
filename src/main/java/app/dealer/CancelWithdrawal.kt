package app.dealer

import com.pelvalin.app.AppContainer
import com.pelvalin.app.data.net.WithdrawalDto

/** Asks the API to cancel the given withdrawal. */
suspend fun cancelWithdrawal(container: AppContainer, withdrawal: WithdrawalDto) =
    container.api.cancelWithdrawal(withdrawal.id)

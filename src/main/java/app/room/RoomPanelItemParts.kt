package app.room

import app.admin.AdminViewModel
import app.ui.rows.RewardViewModel
import com.pelvalin.app.data.net.AdminKycDuplicate
import kotlinx.coroutines.flow.update

/*
 * The pieces that RoomPanelItem names in its own package, written from its calls.
 */

/** The panel's key set that RoomPanelItem kind 0 reads. */
object PanelSets {
    @JvmField val keys: List<String> = emptyList()
}

/** An action that waits for its confirmation ("Onayla", RoomPanelItem kind 0). */
class PendingConfirm

/** A KYC duplicate's row (kind 22): its KYC application opens. */
class PanelActions(private val viewModel: AdminViewModel, private val kind: Int, private val duplicate: AdminKycDuplicate) : () -> Unit {
    override fun invoke() {
        viewModel.openKyc(duplicate.userId)
    }
}

/** The currency picker's choice (kind 22): the picked one of [currencies] becomes the wallet's payout currency. */
class SelectionActions(private val viewModel: RewardViewModel, private val kind: Int, private val currencies: List<String>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.mutableState.update { it.copy(withdrawConfig = it.withdrawConfig?.copy(fiatCurrency = currencies[index])) }
    }
}

package app.admin

import com.pelvalin.app.data.net.errorMessage
import com.pelvalin.app.data.net.runApiCatching
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/** Kullanıcıyı bayi olarak kaydeder, sonucu mesaj olarak yazar; başarılıysa verileri yeniler. */
fun AdminViewModel.registerDealerTask(
    userId: Long,
    diamondsPer100Gold: Int,
    notify: Boolean,
): suspend CoroutineScope.() -> Unit = {
    val result = runApiCatching { appContainer.api.adminRegisterDealer(userId, diamondsPer100Gold, notify) }
    uiState.update {
        // On success the rate is echoed, e.g. 40 gives "100 gold = 40 elmas".
        val message = if (result.isSuccess) {
            "Bayi kaydedildi: 100 gold = $diamondsPer100Gold elmas"
        } else {
            result.exceptionOrNull()?.let { e -> errorMessage(e) }
        }
        it.copy(busy = false, message = message)
    }
    if (result.isSuccess) {
        // Refresh only after success, once busy is cleared; a failure keeps current data.
        refresh()
    }
}

/** Loads the dealers and the gold exchange rate again ([RefreshDealersCoroutine]), leaving the shown message. */
fun AdminViewModel.refresh() {
    viewModelScope.launch(block = RefreshDealersCoroutine(this))
}

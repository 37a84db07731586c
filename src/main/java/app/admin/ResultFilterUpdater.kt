package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/** İşlemi çalıştırır; başarılıysa öğeyi listeden çıkarır ve sonuç mesajını yazar. */
internal class ResultFilterUpdater<T : Any>(
    private val onDone: () -> Unit,
    private val store: EncodeBlock<T>,
    private val block: suspend () -> Any?,
    /** Başarılı olunca gösterilecek mesaj. */
    private val source: String,
    private val refresh: Boolean,
    private val excludedId: Long,
) {
    suspend operator fun invoke() {
        val res = ApiErrors.executeRequest(block)
        val msg = res.exceptionOrNull()?.let { adminErrorMessage(it) }
        val success = res.isSuccess
        // onDone runs only on success, and before the state update.
        if (success) {
            onDone()
        }
        store.state.update { currentState ->
            currentState.copy(
                items = if (success) {
                    // Drops every item whose id equals excludedId.
                    currentState.items.filter { item -> store.getItemKey(item) != excludedId }
                } else {
                    currentState.items
                },
                busyId = null,
                dialogNote = if (!success && refresh) {
                    msg
                } else {
                    null
                },
                message = when {
                    success -> source
                    refresh -> currentState.message
                    else -> msg
                },
            )
        }
    }
}

package app.telratra

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.ui.store.TelraTraBuyBody
import com.pelvalin.app.ui.store.TelraTraStoreDto

/** The special-ID store: the numbers, their state and prices. A failure throws with the user's message. */
internal suspend fun AppState.fetchTelraTraStore(): TelraTraStoreDto =
    ApiErrors.executeRequest { api.telraTraMagaza() }.getOrElse { throw IllegalStateException(ApiErrors.userMessage(it), it) }

/**
 * Rents [number] for diamonds (the price the confirm dialog shows); [idempotencyKey] makes a retry of
 * the same rental count once. Returns the success text; a failure throws with the user's message.
 */
internal suspend fun AppState.rentTelraTra(number: Int, idempotencyKey: String): String {
    val store = ApiErrors.executeRequest { api.telraTraAl(TelraTraBuyBody(number, "diamond", idempotencyKey)) }
        .getOrElse { throw IllegalStateException(ApiErrors.userMessage(it), it) }
    return "Özel ID #$number senin! (${store.rentalDays} gün)"
}

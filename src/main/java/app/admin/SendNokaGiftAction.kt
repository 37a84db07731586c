package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaHediyeBody
import com.pelvalin.app.data.net.NokaUrunYonetimDto

/**
 * A blank, non-numeric, zero or negative quantity is sent as null; "3" is sent as 3.
 */
private class SendNokaGiftAction(
    private val repository: AppState,
    private val userId: Long,
    private val product: NokaUrunYonetimDto,
    private val quantityInput: MutableState<String>,
) {
    // SendNokaGift action
    suspend operator fun invoke() = repository.api.adminNokaHediye(
        NokaHediyeBody(
            userId = userId,
            productId = product.id,
            quantity = quantityInput.value.toIntOrNull()?.takeIf { it > 0 },
        ),
    )
}

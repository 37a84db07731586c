/*
 * Sends a product as a gift to one user, taking the quantity from a text state when the gift is
 * sent. As a suspend () -> NokaHediyeDto, it can be passed wherever such a lambda is expected.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaHediyeBody
import com.pelvalin.app.data.net.NokaHediyeDto
import com.pelvalin.app.data.net.NokaUrunYonetimDto

/**
 * Quantity text "3" sends 3, while "0", "-2" or "abc" send null.
 */
class SendNokaGiftAction(
    private val repository: AppState,
    private val userId: Long,
    private val item: NokaUrunYonetimDto,
    private val giftState: MutableState<String>,
) : suspend () -> NokaHediyeDto {
    // SendNokaGift action
    override suspend fun invoke() = repository.api.adminNokaHediye(
        NokaHediyeBody(
            userId = userId,
            productId = item.id,
            quantity = giftState.value.toIntOrNull()?.takeIf { it > 0 },
        ),
    )
}

package app.avatar.render

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaKiralaBody
import com.pelvalin.app.data.net.NokaMagazaDto
import com.pelvalin.app.data.net.NokaUrunDto

/**
 * Sends an explicit day count, with a new idempotency key on every call.
 */
suspend fun rentProductCoroutine(host: AppState, product: NokaUrunDto, days: Long) =
    host.api.nokaRent(product.id, NokaKiralaBody(rentDays = days.toInt(), idempotencyKey = java.util.UUID.randomUUID().toString()))

/**
 * The gift that app.admin.StateBoardUnwrapper hands requestPurchase: [product] rented for its own period for the
 * friend [recipientId] picked in the avatar shop ("… hediye edildi (ID n)"), paid by the sender.
 */
class RentProductCoroutine(private val host: AppState, private val product: NokaUrunDto, private val recipientId: Long) : suspend () -> NokaMagazaDto {
    override suspend fun invoke(): NokaMagazaDto =
        host.api.nokaRent(product.id, NokaKiralaBody(idempotencyKey = java.util.UUID.randomUUID().toString(), giftToUserId = recipientId))
}

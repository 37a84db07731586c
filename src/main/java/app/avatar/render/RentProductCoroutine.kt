package app.avatar.render

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaKiralaBody
import com.pelvalin.app.data.net.NokaMagazaDto
import com.pelvalin.app.data.net.NokaUrunDto

/**
 * Rents [product] for its own period for the account [recipientId], paid by the sender, with a new idempotency key on
 * every call.
 */
suspend fun rentProductCoroutine(host: AppState, product: NokaUrunDto, recipientId: Long) =
    host.api.nokaRent(product.id, NokaKiralaBody(giftToUserId = recipientId, idempotencyKey = java.util.UUID.randomUUID().toString()))

/**
 * The gift that app.admin.StateBoardUnwrapper hands requestPurchase: [rentProductCoroutine] for the friend [recipientId]
 * picked in the avatar shop ("… hediye edildi (ID n)").
 */
class RentProductCoroutine(private val host: AppState, private val product: NokaUrunDto, private val recipientId: Long) : suspend () -> NokaMagazaDto {
    override suspend fun invoke(): NokaMagazaDto = rentProductCoroutine(host, product, recipientId)
}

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

/** [rentProductCoroutine] as the request that app.admin.StateBoardUnwrapper hands requestPurchase. */
class RentProductCoroutine(private val host: AppState, private val product: NokaUrunDto, private val days: Long) : suspend () -> NokaMagazaDto {
    override suspend fun invoke(): NokaMagazaDto = rentProductCoroutine(host, product, days)
}

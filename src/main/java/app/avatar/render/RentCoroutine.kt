/*
 * Rents a product through the API without giving a rent period, using a fresh random UUID as the
 * idempotency key on each call.
 */
package app.avatar.render

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaKiralaBody
import com.pelvalin.app.data.net.NokaUrunDto

suspend fun rentCoroutine(host: AppState, product: NokaUrunDto) =
    host.api.nokaRent(product.id, NokaKiralaBody(rentDays = null, idempotencyKey = java.util.UUID.randomUUID().toString()))

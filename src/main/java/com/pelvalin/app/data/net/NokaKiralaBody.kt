package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Rents or extends a Noka item. A null rentDays takes the item's own rental period; the key makes
 * a retried request count once; a giftToUserId rents it for that account (the avatar shop's gift), paid by the sender.
 */
@Serializable
data class NokaKiralaBody(
    val rentDays: Int? = null,
    val idempotencyKey: String,
    val giftToUserId: Long? = null,
)

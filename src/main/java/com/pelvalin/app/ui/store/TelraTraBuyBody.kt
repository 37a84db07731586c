package com.pelvalin.app.ui.store

import kotlinx.serialization.Serializable

/** Özel ID satın alım istek gövdesi: seçilen numara + para birimi + idempotency anahtarı. */
@Serializable
internal data class TelraTraBuyBody(
    val number: Int,
    val currency: String,
    val idempotencyKey: String
)

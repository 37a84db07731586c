package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Tặng gift cho moment. */
@Serializable
data class MomentGiftBody(
    val giftId: Long,
    val quantity: Int,
    val idempotencyKey: String,
)

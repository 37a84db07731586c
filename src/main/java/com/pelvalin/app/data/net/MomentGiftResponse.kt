/*
 * Decoded reply to a moment gift; fields missing from the payload take their declared defaults.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MomentGiftResponse(
    val momentId: Long,
    val giftCount: Long = 0,
    val balanceDiamond: Long? = null,
    val transactionId: Long? = null,
)

package com.pelvalin.app.data.net

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * An admin diamond transfer, in the keys of SendDiamondsBody. Each instance gets a new
 * idempotency key, which is always sent.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class SendDiamondsRequest(
    @SerialName("userId") val receiverId: Long,
    val amount: Long,
    @SerialName("reason") val message: String?,
    @EncodeDefault val idempotencyKey: String = UUID.randomUUID().toString(),
)

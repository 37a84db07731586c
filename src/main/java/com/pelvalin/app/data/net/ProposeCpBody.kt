/*
 * Serializable payload: userId and idempotencyKey are required, while message is optional and null
 * by default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ProposeCpBody(
    val userId: Long,
    val message: String? = null,
    val idempotencyKey: String,
)

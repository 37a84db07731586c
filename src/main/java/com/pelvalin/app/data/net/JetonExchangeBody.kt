/*
 * Serializable gold-exchange request body; neither field has a default, so callers must supply
 * both.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class JetonExchangeBody(
    val gold: Long,
    val idempotencyKey: String,
)

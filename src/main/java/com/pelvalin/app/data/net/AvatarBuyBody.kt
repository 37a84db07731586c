/*
 * Serializable body holding one required idempotencyKey string, which has no default value.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AvatarBuyBody(val idempotencyKey: String)

/*
 * Carries one idempotency key, which has no default and so is required when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class TlGubreBody(val idempotencyKey: String)

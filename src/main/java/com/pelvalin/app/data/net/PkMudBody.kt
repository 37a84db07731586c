package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Throws mud at targetSeat; the key makes a retried request count once.
 */
@Serializable
data class PkMudBody(val targetSeat: Int, val idempotencyKey: String)

/*
 * Serializable request body for sending a packet, where total and idempotencyKey are required and
 * every other field is nullable with a null default. The primary constructor takes any mix of
 * those fields, while the secondary one builds the vault form by forwarding the duration and slots
 * as given.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SendPacketBody(
    val total: Long,
    val count: Int? = null,
    val message: String? = null,
    val idempotencyKey: String,
    val kind: String? = null,
    val durationMinutes: Int? = null,
    val slots: Int? = null
) {
    /** Vault-paket: count bo'sh, kind har doim "vault". */
    constructor(
        total: Long,
        message: String?,
        idempotencyKey: String,
        durationMinutes: Int?,
        slots: Int?
    ) : this(
        total = total,
        count = null,
        message = message,
        idempotencyKey = idempotencyKey,
        kind = "vault",
        durationMinutes = durationMinutes,
        slots = slots
    )
}

/*
 * The answer to a whip; missing fields decode as true and 0.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkWhipResponse(val ok: Boolean = true, val cooldownUntilMs: Long = 0L, val serverNowMs: Long = 0L)

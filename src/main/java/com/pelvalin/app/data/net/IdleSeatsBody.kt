/*
 * Serializes one enabled flag, which has no default and so must be present when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class IdleSeatsBody(val enabled: Boolean)

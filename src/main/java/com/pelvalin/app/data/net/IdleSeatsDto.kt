/*
 * Decodes an enabled flag plus minutes; minutes falls back to 15 when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class IdleSeatsDto(val enabled: Boolean, val minutes: Int = 15)

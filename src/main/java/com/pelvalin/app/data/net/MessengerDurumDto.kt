/*
 * Decodes an optional status string; a missing field leaves it null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MessengerDurumDto(val status: String? = null)

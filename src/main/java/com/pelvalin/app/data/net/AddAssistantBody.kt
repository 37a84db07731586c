/*
 * Serializable payload carrying a single Long userId, which must be present when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class AddAssistantBody(val userId: Long)

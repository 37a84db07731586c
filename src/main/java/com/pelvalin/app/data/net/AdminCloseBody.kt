/*
 * Serializable body with one required reason field, which must be present when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminCloseBody(val reason: String)

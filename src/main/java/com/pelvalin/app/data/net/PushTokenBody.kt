/*
 * Serializable request body wrapping a single token string.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PushTokenBody(val token: String)

/*
 * Wraps one required Long userId; it has no default, so input without it fails to decode.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class StartConversationBody(val userId: Long)

/*
 * Serializable request payload carrying comment text plus an optional clientId defaulting to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CommentBody(val body: String, val clientId: String? = null)

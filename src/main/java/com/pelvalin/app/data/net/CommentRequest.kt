package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * body has no default, so it is always sent.
 */
@Serializable
data class CommentRequest(val body: String)

/*
 * Serializable body with one required lastId; it has no default, so decoding without it fails.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyChatReadBody(
    val lastId: Long,
)

/*
 * Serializable user card in which userId and displayName are required and avatarUrl may be null or
 * absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CardDto(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
)

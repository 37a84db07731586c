/*
 * Holds a single deleted flag, which decodes as false when the key is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyChatDeletedDto(
    val deleted: Boolean = false,
)

/*
 * Serializable result flag; deleted becomes true when the field is absent from input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DeletedDto(
    val deleted: Boolean = true,
)

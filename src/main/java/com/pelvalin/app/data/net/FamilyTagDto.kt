/*
 * Serializable family tag; id, tag and name must all be present to decode.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyTagDto(
    val id: Long,
    val tag: String,
    val name: String,
)

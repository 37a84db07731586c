/*
 * Serializable comment with required id, author and body; an absent mine field decodes as false.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CommentDto(
    val id: Long,
    val author: CardDto,
    val body: String,
    val mine: Boolean = false,
    val createdAt: String = ""
)

/*
 * Serializable list of CommentDto items, which is empty when the field is absent from the input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CommentsResponse(val items: List<CommentDto> = emptyList())

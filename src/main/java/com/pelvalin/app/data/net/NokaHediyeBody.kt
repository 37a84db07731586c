package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * An admin gift of a Noka product to a user. A null quantity lets the server use its default.
 */
@Serializable
data class NokaHediyeBody(
    val userId: Long,
    val productId: Long,
    val quantity: Int? = null,
)

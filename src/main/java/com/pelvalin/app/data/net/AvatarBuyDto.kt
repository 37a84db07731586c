/*
 * Decodes owned strings and a Long balance; missing fields become an empty list or zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AvatarBuyDto(
    val owned: List<String> = emptyList(),
    val balance: Long = 0,
)

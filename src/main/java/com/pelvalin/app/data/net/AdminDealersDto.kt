/*
 * Wraps a list of dealer records with a default rateBp; both fields fall back when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminDealersDto(
    val items: List<AdminDealerDto> = emptyList(),
    val defaultRateBp: Int = 8000,
)

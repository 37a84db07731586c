/*
 * Serializable wrapper for dealer transfers; absent items decode as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DealerTransfersDto(
    val items: List<DealerTransferDto> = emptyList(),
)

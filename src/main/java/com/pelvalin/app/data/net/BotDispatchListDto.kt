/*
 * Holds a list of bot-dispatch snapshots for kotlinx.serialization decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A missing dispatches field decodes as an empty list.
 */
@Serializable
data class BotDispatchListDto(
    val dispatches: List<BotDispatchDto> = emptyList(),
)

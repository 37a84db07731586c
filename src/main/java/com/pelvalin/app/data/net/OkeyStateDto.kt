package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The okey table state of a room: the table, or null when none is open, and the caller's rack.
 */
@Serializable
data class OkeyStateDto(
    val table: OkeyTableView? = null,
    val rack: List<Int>? = null,
)

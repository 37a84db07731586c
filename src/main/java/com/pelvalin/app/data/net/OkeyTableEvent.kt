package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The "okey.table" socket event. A room id of 0 means unbound; an event without a table is ignored.
 */
@Serializable
data class OkeyTableEvent(
    @JvmField val roomId: Long = 0L,
    @JvmField val table: OkeyTableView? = null,
)

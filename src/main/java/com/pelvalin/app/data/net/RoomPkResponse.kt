/*
 * Serializable response holding one optional battle, which decodes as null when omitted.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomPkResponse(
    val battle: PkBattleDto? = null,
)

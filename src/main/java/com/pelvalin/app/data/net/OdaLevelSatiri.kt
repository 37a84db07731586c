package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Oda Level listesindeki tek oda satiri.
 */
@Serializable
data class OdaLevelSatiri(
    val rank: Int = 0,
    val roomId: Long = 0L,
    val publicRoomId: Long = 0L,
    val title: String = "",
    val coverUrl: String? = null,
    /** Ev sahibi. */
    val ownerUserId: Long = 0L,
    val ownerName: String = "",
    /** Ev sahibinin avatari. */
    val ownerAvatar: String? = null,
    val live: Boolean = false,
    val total: Long = 0L,
    val level: Int = 0
)

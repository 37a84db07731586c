package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Merkez özetindeki oda. */
@Serializable
data class TlMerkezOdaDto(
    val roomId: Long = 0,
    val title: String = "",
    val scene: String? = null,
    val ownerName: String = "",
    val ownerAvatarUrl: String? = null,
    val viewerCount: Int = 0,
    val stage: Int = 1,
    val water: Int = 0,
    val need: Int = 0,
    val ready: Boolean = false,
    val percent: Int = 0,
    val lobby: Boolean = false,
)

package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The town's stage room. Only roomId is required; every other missing key takes its default.
 */
@Serializable
data class TownSahneDto(
    val roomId: Long,
    val title: String = "",
    val online: Int = 0,
)

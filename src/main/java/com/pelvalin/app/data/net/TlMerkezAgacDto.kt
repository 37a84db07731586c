package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * need: bir sonraki aşama için toplam su ihtiyacı. percent: bir sonraki evreye ilerleme.
 */
@Serializable
data class TlMerkezAgacDto(
    val stage: Int = 1,
    val water: Int = 0,
    val need: Int = 0,
    val ready: Boolean = false,
    val harvests: Int = 0,
    val percent: Int = 0,
)

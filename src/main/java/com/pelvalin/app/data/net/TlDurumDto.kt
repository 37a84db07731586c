/*
 * Describes room state, nesting TlAgacDto, TlBenDto and a TlSulayanDto list beside cost and pool
 * numbers.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults below, so even an empty object still decodes.
 */
@Serializable
data class TlDurumDto(
    val roomId: Long = 0L,
    val enabled: Boolean = true,
    val tree: TlAgacDto = TlAgacDto(),
    val me: TlBenDto = TlBenDto(),
    val top: List<TlSulayanDto> = emptyList(),
    val waterCost: Int = 10,
    val fertilizerPriceDiamond: Long = 500,
    val fertilizerWater: Int = 100,
    val harvestJetons: Long = 0,
    val harvestUnit: String = "jetons",
    val ownerShareBp: Int = 5000,
    val poolRemaining: Long = 0,
    val lobby: Boolean = false
)

/*
 * Serializable settings record in which every field has a default, so keys absent from the JSON
 * decode to those values, for example enabled true, waterCost 10 and stageWater empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TlAyarDto(
    val enabled: Boolean = true,
    val stageWater: List<Int> = emptyList(),
    val waterCost: Int = 10,
    val harvestJetons: Long = 0,
    val ownerShareBp: Int = 5000,
    val dailyPoolJetons: Long = 0,
    val fertilizerPriceDiamond: Long = 0,
    val fertilizerWater: Int = 0,
    val rainJetons: Long = 0,
    val rainDelaySeconds: Int = 0,
    val rainWindowSeconds: Int = 0,
    val drops: TlDamlaAyarDto = TlDamlaAyarDto(),
)

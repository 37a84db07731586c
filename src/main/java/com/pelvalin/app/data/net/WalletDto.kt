/*
 * SerialName maps the uppercase currency keys onto camel-case Long balances; absent keys decode as
 * zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletDto(
    @SerialName("DIAMOND") val diamond: Long = 0,
    @SerialName("GOLD") val gold: Long = 0,
    @SerialName("COIN") val coin: Long = 0,
)

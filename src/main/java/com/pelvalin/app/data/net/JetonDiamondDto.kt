/*
 * Holds a diamond-to-jeton exchange result; the defaults let JSON lacking any key still decode.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class JetonDiamondDto(
    val diamondSpent: Long = 0,
    val jetons: Long = 0,
    val per1000Diamond: Long = 0,
    val balances: WalletDto = WalletDto(),
)

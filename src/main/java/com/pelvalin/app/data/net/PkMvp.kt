/*
 * Holds two optional PkMvpSide values, each decoding as null when absent from the input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkMvp(
    val attacker: PkMvpSide? = null,
    val sender: PkMvpSide? = null
)

/*
 * Holds a user id and a points total, each defaulting to zero when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkMvpSide(
    val userId: Long = 0,
    val points: Long = 0
)

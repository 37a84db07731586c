/*
 * Holds red and blue totals, each defaulting to zero when absent from decoded input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkScore(
    val red: Long = 0,
    val blue: Long = 0
)

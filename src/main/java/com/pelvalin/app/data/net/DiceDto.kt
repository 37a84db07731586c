/*
 * Serializable single-Int record whose value decodes to 1 when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DiceDto(
    val value: Int = 1,
)

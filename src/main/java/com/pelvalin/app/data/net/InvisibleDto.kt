/*
 * Holds the invisible flag, decoded as false when the field is absent from the input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class InvisibleDto(val invisible: Boolean = false)

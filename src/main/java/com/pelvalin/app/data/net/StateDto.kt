/*
 * Holds one state string, which falls back to its default when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class StateDto(
  val state: String = "",
)

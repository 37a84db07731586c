/*
 * Carries one allowed flag, which decodes as false when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SohbetResmiIzni(
  val allowed: Boolean = false,
)

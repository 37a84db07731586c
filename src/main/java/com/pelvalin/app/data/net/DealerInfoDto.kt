/*
 * Serializable data whose rateBp defaults to 8000 and canSend to false when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DealerInfoDto(
  val rateBp: Int = 8000,
  val canSend: Boolean = false
)

/*
 * Describes a serializable support user in which every field has a default, so keys missing from
 * the input decode without failing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SupportUserDto(
  val id: Long = 0,
  val userId: Long = 0,
  val publicUid: Long = 0,
  val displayName: String = "",
  val avatarUrl: String? = null,
)

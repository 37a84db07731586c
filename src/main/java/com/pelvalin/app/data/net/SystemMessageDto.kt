/*
 * Describes a serializable system message; missing fields decode to zero, empty text or a null
 * target user.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SystemMessageDto(
  val id: Long = 0,
  val body: String = "",
  val createdAt: String = "",
  val targetUserId: Long? = null,
)

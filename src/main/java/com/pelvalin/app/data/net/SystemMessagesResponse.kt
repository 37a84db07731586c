/*
 * Holds a serializable page of system messages with an unread count and an optional nextBeforeId;
 * missing fields decode to empty or zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SystemMessagesResponse(
  val items: List<SystemMessageDto> = emptyList(),
  val unread: Int = 0,
  val nextBeforeId: Long? = null,
)

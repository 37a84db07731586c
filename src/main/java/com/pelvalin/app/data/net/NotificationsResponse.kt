package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** `{ items[], nextCursor?, unreadCount }` */
@Serializable
data class NotificationsResponse(
    val items: List<NotificationDto> = emptyList(),
    val nextCursor: String? = null,
    val unreadCount: Int = 0,
)

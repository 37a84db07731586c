package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The welcome notice for a room; a null roomId or text is sent as null.
 */
@Serializable
data class RoomNoticeBody(val roomId: Long?, val text: String?)

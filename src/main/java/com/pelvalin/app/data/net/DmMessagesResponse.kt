/*
 * Holds a list of DmMessage items and an optional nextBeforeId; missing fields decode as an empty
 * list and null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmMessagesResponse(
    val items: List<DmMessage> = emptyList(),
    val nextBeforeId: Long? = null,
)

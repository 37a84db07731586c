/*
 * Serializable event that pairs a room id with a viewer count.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ViewerCountEvent(val roomId: Long, val count: Int)

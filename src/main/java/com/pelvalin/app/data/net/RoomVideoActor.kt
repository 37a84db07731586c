/*
 * Serializable pair of user id and name, both defaulted when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomVideoActor(val userId: Long = 0, val name: String = "")

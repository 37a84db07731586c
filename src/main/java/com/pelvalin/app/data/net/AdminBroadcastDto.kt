/*
 * Holds one admin broadcast for kotlinx.serialization; because every field has a default, JSON
 * missing any key still decodes.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminBroadcastDto(
    val id: Long = 0,
    val body: String = "",
    val createdAt: String = "",
    val createdBy: BroadcastCreatorDto? = null,
    val recipients: Long? = null,
    val delivered: Boolean? = null,
    val targetUserId: Long? = null,
)

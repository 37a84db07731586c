/*
 * Serializable pairing of a role name with a scope id.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoleDto(
    val role: String,
    val scopeId: Long = 0,
)

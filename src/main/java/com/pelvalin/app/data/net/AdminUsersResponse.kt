/*
 * Wraps a list of user records; a missing items field decodes as empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminUsersResponse(val items: List<AdminUser> = emptyList())

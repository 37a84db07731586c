package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Каталог ролей. */
@Serializable
data class AdminRolesResponse(val roles: List<RoleDto> = emptyList())

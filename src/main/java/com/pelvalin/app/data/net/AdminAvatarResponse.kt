package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** 后台头像响应 { avatarUrl } */
@Serializable
data class AdminAvatarResponse(
    val avatarUrl: String? = null,
)

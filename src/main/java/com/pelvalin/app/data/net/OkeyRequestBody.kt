package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Okey isteği gövdesi: kullanıcı kimliği ve kabul kararı. */
@Serializable
data class OkeyRequestBody(
    val userId: Long,
    val accept: Boolean,
)

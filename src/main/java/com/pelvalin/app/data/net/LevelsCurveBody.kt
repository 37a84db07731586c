package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Parâmetros opcionais da curva de níveis. */
@Serializable
data class LevelsCurveBody(
    val base: Long? = null,
    val levels: Int? = null,
    val maxPoints: Long? = null,
    val exponent: Double? = null,
)

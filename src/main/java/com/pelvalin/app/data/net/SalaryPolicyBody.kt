/*
 * Serializable salary-policy body; every field is optional and defaults to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SalaryPolicyBody(
    val diamondsPerUsd: Int? = null,
    val goldValueBp: Int? = null,
    val minUsd: Int? = null,
    val usdTryRate: String? = null,
)

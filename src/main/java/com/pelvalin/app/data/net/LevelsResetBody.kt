/*
 * Confirmation request body; @Required makes decoding fail if confirm is absent from input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class LevelsResetBody(
    @Required val confirm: String = "SIFIRLA"
)

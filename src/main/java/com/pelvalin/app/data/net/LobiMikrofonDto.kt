/*
 * Serializable payload carrying a single boolean, named `on`, and nothing else.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LobiMikrofonDto(val on: Boolean)

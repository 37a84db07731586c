/*
 * Wrapper whose items list decodes as empty when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PanoKisilerDto(val items: List<AnalizKisi> = emptyList())

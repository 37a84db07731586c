/*
 * Names a gift by code and nameTr; iconUrl may be left out of the input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GiftRef(
    val code: String,
    val nameTr: String,
    val iconUrl: String = "",
)

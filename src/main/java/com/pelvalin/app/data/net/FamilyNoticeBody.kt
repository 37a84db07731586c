/*
 * Serializable wrapper holding one nullable notice text.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyNoticeBody(val notice: String?)

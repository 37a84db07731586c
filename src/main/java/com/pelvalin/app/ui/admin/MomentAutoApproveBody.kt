/*
 * Serializable payload holding a single on/off flag for kotlinx.serialization.
 */
package com.pelvalin.app.ui.admin

import kotlinx.serialization.Serializable

@Serializable
data class MomentAutoApproveBody(val enabled: Boolean)

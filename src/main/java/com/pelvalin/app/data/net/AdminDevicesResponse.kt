/*
 * Groups session rows and shared accounts; a missing list decodes as empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminDevicesResponse(
    val sessions: List<AdminDeviceRow> = emptyList(),
    val sharedAccounts: List<AdminSharedAccount> = emptyList(),
)

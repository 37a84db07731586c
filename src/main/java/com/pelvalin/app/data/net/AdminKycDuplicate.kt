/*
 * Serializable record of one account listed in the duplicates of an admin KYC detail.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Absent displayName or status fields decode to their defaults.
 */
@Serializable
data class AdminKycDuplicate(val userId: Long, val displayName: String = "", val status: String = "none")

/*
 * Serializable one-field payload; decoding fails if agencyShareBp is absent, since it has no
 * default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OrgShareBody(val agencyShareBp: Int)

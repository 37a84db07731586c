package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Body for updating the family earnings share in basis points. */
@Serializable
data class OrgFamilyShareBody(val ownerShareBp: Int)

package com.pelvalin.app.data.net

/** An agency member, under the name the agency state uses. */
typealias AgencyMemberResponse = AgencyMemberDto

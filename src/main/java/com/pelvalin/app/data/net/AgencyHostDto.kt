package com.pelvalin.app.data.net

/** A host row of the agency host list, under the name the agency state uses. */
typealias AgencyHostDto = AgencyHostRow

package com.pelvalin.app.data.net

/** A settlement row of the agency, under the name the agency state uses. */
typealias AgencySettlementDto = SettlementRow

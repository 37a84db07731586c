package com.pelvalin.app.data.net

/** An agency assistant, under the name the agency state uses. */
typealias AgencyAssistantEntry = AgencyAssistantDto

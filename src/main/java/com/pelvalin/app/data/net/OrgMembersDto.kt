package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** List of org members plus the viewer's role, share setting and totals. */
@Serializable
data class OrgMembersDto(
    val viewerRole: String = "",
    val period: String = "week",
    val shareBp: Int = 0,
    val totals: OrgTotalsDto = OrgTotalsDto(),
    val items: List<OrgMemberDto> = emptyList(),
)

package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the JSON and then take the default. Decoding needs id,
 * name, tag and owner to be present.
 */
@Serializable
data class FamilyDto(
    val id: Long,
    val name: String,
    val tag: String,
    val notice: String? = null,
    val owner: CardDto,
    val memberCount: Int = 0,
    val maxMembers: Int = 100,
    val weeklyActivity: Long = 0,
    val rank: Int? = null,
    val myRole: String? = null,
    val myPendingRequest: Boolean = false,
    val createdAt: String = "",
    val members: List<FamilyMemberDto> = emptyList(),
    /** Lifecycle status; defaults to `active`, `closed` marks a closed family. */
    val status: String = "active",
    val closedAt: String? = null,
    val closeReason: String? = null,
    /** Current assistant (elder) count. Defaults null. */
    val assistantCount: Int? = null,
    /** Assistant cap. */
    val maxAssistants: Int = 10,
) {
    /**
     * Uses [assistantCount] when present; otherwise counts the members whose
     * role is `elder`.
     */
    fun resolvedAssistantCount(): Int = assistantCount ?: members.count { it.role == "elder" }
    /**
     * Only the exact string `closed` counts, so any other status reads as open.
     */
    val isClosed: Boolean get() = status == "closed"
}

/*
 * Decodes one admin-side agency record; every field except id has a default, so absent JSON keys
 * still decode.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** 后台返回的机构信息 */
@Serializable
data class AdminAgencyDto(
    val id: Long,
    val code: String = "",
    val name: String = "",
    val logoUrl: String? = null,
    val status: String = "",
    val ownerId: Long = 0,
    val ownerUserId: Long = 0,
    val ownerName: String? = null,
    val ownerPublicUid: Long = 0,
    val memberCount: Int = 0,
    val maxHosts: Int = 0,
    val createdAt: String = "",
    val closedAt: String? = null,
    val closeReason: String? = null,
) {
    /** 真正的 owner userId（ownerId 不大于 0 时回退到 ownerUserId） */
    val effectiveOwnerId: Long get() = if (ownerId > 0) ownerId else ownerUserId

    /**
     * Exact, case-sensitive match, so the default empty status counts as not pending.
     */
    val isPending: Boolean get() = status == "pending"
}

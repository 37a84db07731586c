package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

/**
 * 認證申請 DTO。所有欄位都有預設值，缺鍵時照預設值解析。
 *
 * `details` 是任意 JSON（可能是物件、純字串或 `null`），要讀特定欄位用 [getDetail]。
 * 申請人可能放在 [user] 或 [applicant]，統一用 [activeApplicant] 取。
 */
@Serializable
data class OrgApplicationDto(
    val id: Long = 0,
    val userId: Long = 0,
    val kind: String = "family",
    val name: String = "",
    /** 原文保留 —— 可能是物件、純字串、或 `null`。要讀特定欄位用 [getDetail]。 */
    val details: JsonElement? = null,
    val status: String = "pending",
    val rejectReason: String? = null,
    val reviewedBy: JsonElement? = null,
    val createdAt: String = "",
    val reviewedAt: String? = null,
    val publicUid: Long = 0,
    val displayName: String? = null,
    val avatarUrl: String? = null,
    val kycStatus: String? = null,
    val realName: String? = null,
    /** 申請人；有值時優先於 [applicant]。 */
    val user: ApplicantDto? = null,
    /** 申請人；[user] 為 `null` 時才使用。 */
    val applicant: ApplicantDto? = null,
    val familyId: Long? = null,
    val agencyId: Long? = null,
    val resultId: Long? = null,
) {
    /** 用原文 key 從 [details] 取值 —— `details` 不是物件、或該值不是 primitive 就回 `null`。 */
    fun getDetail(key: String): String? {
        // A details value stored as a plain string is not parsed, even if it holds JSON text, so
        // every key lookup on it returns null.
        val obj = details as? JsonObject ?: return null
        // Numbers and booleans come back as their literal text, so {"age": 42} gives "42" and true
        // gives "true". A JSON null value, or a missing key, gives null. Nested objects and arrays
        // also give null, not their serialized text.
        return (obj[key] as? JsonPrimitive)?.let { it.contentOrNull ?: it.longOrNull?.toString() }
    }

    /**
     * 申請人名字 —— 顯示用。優先用 [activeApplicant] 非空白的 displayName，
     * 否則退回本身的 [displayName]，都沒有就是空字串。
     */
    val applicantName: String get() = activeApplicant?.displayName?.takeIf { it.isNotBlank() } ?: displayName.orEmpty()

    /** [user] 優先，否則 [applicant]。 */
    val activeApplicant: ApplicantDto? get() = user ?: applicant

    /**
     * 申請人 id：依序取本身的 [userId]（> 0）、[activeApplicant] 的 userId（> 0）、
     * [activeApplicant] 的 id；都沒有就回 0。
     */
    val applicantId: Long get() = userId.takeIf { it > 0 }
        ?: activeApplicant?.userId?.takeIf { it > 0 }
        ?: activeApplicant?.id
        ?: 0
}

package com.pelvalin.app

import com.pelvalin.app.data.net.AdminPurchasesView
import com.pelvalin.app.data.net.ClawbackBody
import com.pelvalin.app.data.net.ClawbackResult
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.RefundRiskDto
import com.pelvalin.app.data.net.RoomPinsBody
import com.pelvalin.app.data.net.executeRequest

/**
 * The admin calls of the refund and pin screens. Each answer comes back in a [Result], failures as
 * the typed ApiException of [executeRequest].
 */
class AdminApi(private val api: LuckyApi) {
    /** A blank query is left out; at most 150 purchases come back, as the purchases list loads them. */
    suspend fun purchases(query: String, status: String): Result<AdminPurchasesView> =
        executeRequest { api.adminPurchases(query.ifBlank { null }, status, 150) }

    /** The room ids pinned to the top of the live list, in their order. */
    suspend fun pinnedLiveRooms(): Result<List<String>> =
        executeRequest { api.adminRoomPins().roomIds.map { it.toString() } }

    /** Replaces the pins; an empty list clears them. Text that is no room id is left out. */
    suspend fun setPinnedLiveRooms(ids: List<String>): Result<RoomPinsBody> =
        executeRequest { api.adminSetRoomPins(RoomPinsBody(ids.mapNotNull { it.toLongOrNull() })) }

    suspend fun refundRisk(userId: Long): Result<RefundRiskDto> = executeRequest { api.adminRefundRisk(userId) }

    /** Takes back the gifts [userId] received in the last [days] days. */
    suspend fun refundSuspiciousGifts(userId: Long, days: Int): Result<ClawbackResult> =
        executeRequest { api.adminClawBackGifts(userId, ClawbackBody(days)) }
}

package com.pelvalin.app.data.realtime

import app.events.GiftSentWrapper
import app.events.RoomEvent
import com.pelvalin.app.data.net.HostStatsDto
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

/** What the host's earnings (app.dealer.WithdrawViewModel) hear live: a gift that reached me, a month's fresh stats. */
sealed interface RealtimeEvent {
    data class CreatorStats(val month: String, val stats: HostStatsDto) : RealtimeEvent
    data object GiftReceived : RealtimeEvent
}

/** The stats that [refreshCreatorStats] fetched, handed on with the room socket's gifts by [realtimeEvents]. */
private val creatorStats = MutableSharedFlow<RealtimeEvent>(extraBufferCapacity = 8)

/** The room socket's gifts sent to [myId] (gift.sent) as [RealtimeEvent.GiftReceived], and the creator stats asked for. */
fun realtimeEvents(socketEvents: Flow<RoomEvent>, myId: () -> Long?): Flow<RealtimeEvent> = merge(
    socketEvents.mapNotNull { event -> RealtimeEvent.GiftReceived.takeIf { event is GiftSentWrapper && event.event.receiverId == myId() } },
    creatorStats,
)

/** Fetches [period]'s host stats and hands them on as [RealtimeEvent.CreatorStats]; a failed request hands on nothing. */
suspend fun LuckyApi.refreshCreatorStats(period: String) {
    executeRequest { hostStats(period) }.getOrNull()?.let { creatorStats.emit(RealtimeEvent.CreatorStats(period, it)) }
}

/*
 * Fetches gift stats and, on success, resets the owner's caches and rebuilds three per-user maps
 * in uiState in a single update.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the room's gift stats into the UI state.
 */
internal class LoadRoomGiftStatsLambda(
    private val owner: RoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            val stats = ApiErrors.executeRequest { RoomGiftStatsLoader(owner)() }.getOrNull()
            // A failed request or a null item list returns here, leaving state and caches
            // untouched.
            val items = stats?.items ?: return
            owner.kickedState?.cancel()
            owner.cachedById.clear()
            owner.amountByFrom.clear()
            // associate keeps the last entry when a userId repeats.
            val gifts = items.associate { it.userId to it.gifts.toLong() }
            val giftDiamonds = items.associate { it.userId to it.diamonds }
            // Users with zero mics are left out, so micStats lookups for them return null.
            val micStats = items.filter { it.mics > 0 }.associate { it.userId to it.mics.toLong() }
            owner.uiState.update { it.copy(giftStats = gifts, giftDiamonds = giftDiamonds, micStats = micStats) }
    }
}

package app.room3

import com.pelvalin.app.data.net.ApiErrors
import errors.ApiException
import kotlinx.coroutines.flow.update

/**
 * Lucky Rain kesesini açar. Başarılıysa aynı yağmurun durumunu günceller ve
 * ödül COIN değilse miktarı bakiye akışına ekler.
 */
internal suspend fun RoomViewModel.claimPouchJob(rain: LuckyRainState, index: Int) {
    val res = ApiErrors.execute { appState.api.claimPouch(rain.rainId, index) }
    res.getOrNull()?.let { claim ->
        while (true) {
            val current = pkFlow.value
            val updated = current?.let { r ->
                if (r.rainId != rain.rainId) r else {
                    r.copy(
                        remaining = claim.remaining,
                        claimed = r.claimed + claim.amount,
                        lastReward = claim.amount,
                        lastIndex = r.lastIndex + 1,
                    )
                }
            }
            if (pkFlow.compareAndSet(current, updated)) break
        }
        if (claim.rewardType != "COIN") {
            // A null balance counts as 0.
            appState.coinsFlow.update { (it ?: 0L) + claim.amount }
        }
    }
    // Sunucu keseyi çok hızlı açılmış sayarsa bu kese açılmış olarak işaretlenir.
    res.exceptionOrNull()?.let { err ->
        if ((err as? ApiException)?.code == "POUCH_TOO_FAST") {
            // Only marks the index when the same rain is still current.
            pkFlow.update { cur ->
                if (cur != null && cur.rainId == rain.rainId) {
                    cur.copy(openedIndices = cur.openedIndices + index)
                } else {
                    cur
                }
            }
        }
    }
}

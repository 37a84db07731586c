/*
 * Claims the pouch at one index of a rain through the API and folds the outcome into pkFlow's
 * state for that same rain. On success, a compare-and-set loop adds the claimed amount to the
 * rain's counters. A currency other than "COIN" is also added to coinsFlow. A failure with code
 * POUCH_TOO_FAST adjusts acik, and any other failure leaves state unchanged.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import app.social2.ApiException
import com.pelvalin.app.data.net.PouchClaimBody
import kotlinx.coroutines.flow.update

/**
 * Lucky Rain kesesini açar. Başarılıysa aynı yağmurun durumunu günceller ve
 * ödül COIN değilse miktarı bakiye akışına ekler.
 */
internal suspend fun RoomViewModel.claimPouchJob(rain: KeseYagmuru, index: Int) {
    // ApiErrors.execute returns a Result, so exactly one of the success and failure blocks below
    // runs.
    val res = ApiErrors.execute { appState.api.claimPouch(roomId, rain.rainId, PouchClaimBody(index)) }
    res.getOrNull()?.let { claim ->
        while (true) {
            val current = pkFlow.value
            // A null state, or a state for a different rain, is passed through unchanged.
            val updated = current?.let { r ->
                if (r.rainId != rain.rainId) r else {
                    r.copy(
                        benim = claim.mine,
                        kazandigim = r.kazandigim + claim.amount,
                        sonAlinan = claim.amount,
                        sonSayac = r.sonSayac + 1,
                    )
                }
            }
            // If another writer changed pkFlow between the read and the write, compareAndSet fails
            // and the loop recomputes from the fresh value. This way concurrent claims each keep
            // their amount: for example, kazandigim 10 plus a claim of 5 becomes 15, and sonSayac
            // goes up by 1.
            if (pkFlow.compareAndSet(current, updated)) break
        }
        if (claim.currency != "COIN") {
            // A null balance is treated as 0 before the amount is added.
            appState.coinsFlow.update { (it ?: 0L) + claim.amount }
        }
    }
    // Sunucu keseyi çok hızlı açılmış sayarsa bu kese açılmış olarak işaretlenir.
    res.exceptionOrNull()?.let { err ->
        if ((err as? ApiException)?.code == "POUCH_TOO_FAST") {
            pkFlow.update { cur ->
                if (cur != null && cur.rainId == rain.rainId) {
                    cur.copy(acik = cur.acik + index.toLong())
                } else {
                    cur
                }
            }
        }
    }
}

/*
 * Keeps Compose-observable state for one room's tree game and the messages shown about it. load
 * fetches the whole state from the api. water, fertilize and harvest run through runAction, which
 * allows one action at a time, and patch the cached state from each response instead of fetching
 * it again. onEvent applies room events for this roomId to the same state and counters. Every
 * user-facing text goes through showInfo, whose token lets each message clear itself after 3.2 s
 * unless a newer one has replaced it.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.TlDurumDto
import com.pelvalin.app.data.net.TlGubreBody
import app.events.RoomEvent
import app.events.TlSuIsteWrapper
import app.events.TlHarvestItem
import app.events.TlUpdatedItem
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.feature.formatGroupedNumber

/**
 * TaRZLand durumu: ağacın durumu, sulama / gübre / hasat işlemleri ve kısa bilgi mesajları.
 * Oda olayları [onEvent] ile işlenir.
 */
class TarzLandViewModel(
    private val container: AppState,
    private val roomId: Long,
    private val scope: CoroutineScope,
) {
    /**
     * Stays null until the first successful load, and every later update goes through state?.copy,
     * so action results and events that arrive before then leave it null while counters and
     * messages still change.
     */
    var state: TlDurumDto? by mutableStateOf(null); private set
    var isLoading: Boolean by mutableStateOf(false); private set

    /** Kısa süreli bilgi mesajı (3,2 sn sonra silinir). */
    var message: String? by mutableStateOf(null); private set

    /** Son gösterilen mesajın sırası; eski mesajın zamanlayıcısı yenisini silmesin diye. */
    private var messageToken: Int = 0

    /** Bu odada gerçekleşen hasat olayı sayısı. */
    var harvestCount: Int by mutableIntStateOf(0); private set
    /** Ağacın büyüdüğü güncelleme olayı sayısı. */
    var readyCount: Int by mutableIntStateOf(0); private set
    /** Ağaç güncelleme (sulama / gübre) olayı sayısı. */
    var fertilizerCount: Int by mutableIntStateOf(0); private set
    /** Son güncelleme olayı gübre mi. */
    var isFertilizing: Boolean by mutableStateOf(false)

    /** Son "su iste" isteğinin zamanı (30 sn bekleme için). */
    private var lastRequestAt: Long by mutableLongStateOf(0L)

    /**
     * silent defaults to true, so a failed fetch shows a message only when the caller passes
     * false. Earned amounts are summed into one message, for example entries of 3 and 5 show "+8";
     * a sum of zero shows nothing.
     */
    fun load(silent: Boolean = true) {
        scope.launch {
            ApiErrors.executeRequest { container.api.tarzland(roomId) }
                .onSuccess {
                    state = it
                    val gain = it.me.earned.sumOf { d -> d.amount }
                    if (gain > 0) showInfo("💧 +$gain damla kazandın")
                }
                .onFailure {
                    if (!silent) showInfo(ApiErrors.userMessage(it))
                }
        }
    }

    /** Ağacı sula. */
    fun water() = runAction {
        ApiErrors.executeRequest { container.api.tarzlandSula(roomId) }
            .onSuccess { res ->
                state = state?.let { s ->
                    s.copy(
                        tree = res.tree,
                        me = s.me.withDrops(res.drops),
                        top = res.top,
                    )
                }
            }
            .onFailure { showInfo(mapErrorMessage(it)) }
    }

    /** Odadakilerden ağaç için su iste. */
    fun requestWater() {
        // 30 sn içinde tekrar istenemez
        val now = System.currentTimeMillis()
        // The check runs before runAction, and lastRequestAt is set even when runAction then skips
        // because another action is loading, or when the request fails. Example: a request at t=0
        // and a tap at t=20 000 ms gives 20 000 < 30 000, so only the wait message is shown.
        if (now - lastRequestAt < 30_000) {
            showInfo("Biraz bekle, az önce istedin.")
            return
        }
        lastRequestAt = now
        runAction {
            ApiErrors.executeRequest { container.api.tarzlandSuIste(roomId) }
                .onFailure { showInfo(mapErrorMessage(it)) }
        }
    }

    /** Ağaca gübre ver. */
    fun fertilize() = runAction {
        ApiErrors.executeRequest {
            // A new random UUID string is built on every call, so two separate taps never send the
            // same value.
            container.api.tarzlandGubre(roomId, TlGubreBody(UUID.randomUUID().toString()))
        }
            .onSuccess { res ->
                state = state?.let { s ->
                    s.copy(
                        tree = res.tree,
                        me = s.me.withDrops(res.drops),
                        top = res.top,
                    )
                }
            }
            .onFailure { showInfo(mapErrorMessage(it)) }
    }

    /** Hasat. */
    fun harvest() = runAction {
        ApiErrors.executeRequest { container.api.tarzlandHasat(roomId) }
            .onSuccess { res ->
                state = state?.copy(tree = res.tree, top = emptyList())
                // With unit "damla" the owner amount is shown as drops. Otherwise an owner share
                // of zero or less announces the rain amount instead, for example ownerJetons 0 and
                // rainJetons 500 gives the rain message.
                val fall = if (res.unit == "damla") {
                    "🎉 ${formatGroupedNumber(res.ownerJetons)} 💧 damla kazandın!"
                } else if (res.ownerJetons <= 0) {
                    "💰 ${formatGroupedNumber(res.rainJetons)} JeToNs kese yağmuru başlıyor!"
                } else {
                    "🎉 ${formatGroupedNumber(res.ownerJetons)} JeToNs kazandın!"
                }
                showInfo(fall)
            }
            .onFailure { showInfo(mapErrorMessage(it)) }
    }

    /** Oda olaylarını işler; başka odaya ait olaylar yok sayılır. */
    fun onEvent(e: RoomEvent) {
        when (e) {
            is TlUpdatedItem -> {
                val ev = e.event
                // Events for another room return here, before any state or counter changes.
                if (ev.roomId != roomId) return
                state = state?.copy(tree = ev.tree, top = ev.top)
                // isFertilizing reflects only the latest update event, while fertilizerCount grows
                // on every update, whether watering or fertilizing.
                isFertilizing = ev.kind == "fertilize"
                fertilizerCount++
                if (ev.grew) readyCount++
                showInfo(
                    when {
                        // Order matters: growth that reaches the ready state shows the diamond
                        // message instead of the stage message, and kind is checked only when the
                        // tree did not grow.
                        ev.grew && ev.tree.ready -> "💎 Ağaç elmas verdi! Hasada hazır"
                        ev.grew -> "🌱 Ağaç büyüdü! (${ev.tree.stage}. aşama)"
                        ev.kind == "fertilize" -> "🌿 ${ev.by.name} gübre attı (+${ev.amount})"
                        else -> "💧 ${ev.by.name} ağacı suladı (+${ev.amount})"
                    }
                )
            }
            is TlHarvestItem -> {
                val ev = e.event
                if (ev.roomId != roomId) return
                state = state?.copy(tree = ev.tree, top = emptyList())
                harvestCount++
                val rain = ev.rainJetons.let { r ->
                    if (r > 0) {
                        // Whole seconds until the rain starts, truncated by integer division, so a
                        // start 12.5 s ahead gives 12. A null or unparseable time gives null, and
                        // null or a value of zero or less falls back to "birazdan!".
                        val secs = ev.rainStartsAt?.let {
                            try {
                                (OffsetDateTime.parse(it).toInstant().toEpochMilli() -
                                        System.currentTimeMillis()) / 1000
                            } catch (_: Throwable) { null }
                        }
                        " · 💰 ${formatGroupedNumber(r)} JeToNs kese yağmuru ${
                            if (secs != null && secs > 0) "$secs sn sonra!" else "birazdan!"
                        }"
                    } else ""
                }
                val what = if (ev.unit == "damla") " 💧 damla dağıtıldı" else " JeToNs dağıtıldı"
                showInfo("🎉 Hasat! ${formatGroupedNumber(ev.totalJetons)}$what$rain")
                // güncel durumu yeniden çek
                load()
            }
            // Odadan biri ağaç için su istedi
            is TlSuIsteWrapper -> {
                val ev = e.event
                if (ev.roomId != roomId) return
                showInfo("💧 ${ev.name} ağaç için su istiyor!")
            }
            else -> Unit
        }
    }

    /** Geçici bilgi mesajı (otomatik silinir). */
    fun showInfo(m: String) {
        // Each call takes a new token and its timer clears the message only if no later call has
        // changed the token. Example: A at 0 s and B at 1 s; A's timer at 3.2 s sees token 2, not
        // 1, so B stays until its own timer at 4.2 s.
        val token = ++messageToken
        message = m
        scope.launch {
            delay(3200)
            if (messageToken == token) message = null
        }
    }

    /**
     * Taps made while an action is running are dropped, not queued. runCatching catches anything
     * thrown by block, so isLoading is reset after a failure too.
     */
    private fun runAction(block: suspend () -> Unit) {
        if (isLoading) return
        isLoading = true
        scope.launch {
            runCatching { block() }
            isLoading = false
        }
    }

    /**
     * Known server error codes get fixed Turkish texts, and any other code falls back to
     * ApiErrors.userMessage.
     */
    private fun mapErrorMessage(throwable: Throwable): String = when (ApiErrors.errorCode(throwable)) {
        "TARZLAND_DISABLED" -> "TaRZLand şu an kapalı."
        "NOT_IN_ROOM" -> "Önce odaya katıl."
        "TARZLAND_READY" -> "Ağaç hasada hazır; oda sahibi hasat etmeli."
        "TARZLAND_NOT_READY" -> "Ağaç henüz hasada hazır değil."
        "TARZLAND_NO_DROPS" -> "Yeterli damlan yok. Görevlerle damla kazan."
        "TARZLAND_POOL_EMPTY" -> "Bugünkü ödül havuzu doldu. Yarın hasat edebilirsin."
        "INSUFFICIENT_FUNDS" -> "Yeterli elmasın yok."
        else -> ApiErrors.userMessage(throwable)
    }
}

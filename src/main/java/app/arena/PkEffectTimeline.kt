package app.arena

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.fx.PkFrameBuffer
import app.sound.PkSound
import app.sound.SoundEffectManager
import com.pelvalin.app.data.net.RoomPkEndedEvent

/**
 * Schedules the sound cues and banner states that play when a PK round ends,
 * and resets them when a new round starts or the effect is stopped.
 */
class PkEffectTimeline(
    val serverClock: ServerClockSync,
    val player: SoundEffectManager,
) {
    var eventCount = 0
    var lastTick = 0L

    /** Id of the last match whose end effect was already shown. */
    var lastEndedId = 0L

    val banners = ArrayList<BannerAnimationState>(32)
    val bySlot = HashMap<Int, BannerAnimationState>(32)
    val effects = PkFrameBuffer().apply {
        revision = mutableLongStateOf(0L)
        slots = IntArray(24)
        frames = IntArray(24)
        progress = FloatArray(24)
        active = BooleanArray(24)
        kinds = IntArray(24)
    }
    val celebration = mutableStateOf<Celebration?>(null)
    var leftCount = 0
    var rightCount = 0
    var startDelay = 0L
    var running = false
    var startTime = 0L
    var cueIndex = 0
    var targets = IntArray(0)
    var draw = false
    var pendingId = -1L
    val particleTimes = LongArray(128)
    val particleSlots = IntArray(128)
    val particleKinds = IntArray(128)
    val particleFrames = IntArray(128)
    val particleTargets = IntArray(128)
    val particleActive = BooleanArray(128)
    val eventTimes = LongArray(8)
    val eventTypes = arrayOfNulls<PkSound>(8)
    val eventWinners = IntArray(8)
    var eventCount2 = 0

    /** Queues a sound cue; cues beyond the queue's capacity are dropped. */
    fun addEvent(target: Int, time: Long, sound: PkSound) {
        // The queue holds 8 cues. A round with a winner schedules exactly 8 and a draw schedules
        // 2, so nothing is dropped unless more cues are added.
        if (eventCount2 >= eventTimes.size) return
        eventTimes[eventCount2] = time
        eventTypes[eventCount2] = sound
        eventWinners[eventCount2] = target
        eventCount2++
    }

    /**
     * Clears only the counters and banner state. The winner and loser flags, the cues and the
     * celebration are left as they are, unlike clearState.
     */
    fun reset() {
        leftCount = 0
        rightCount = 0
        for (i in banners.indices) banners[i].state = 0
    }

    fun stop() {
        val pendingId = pendingId
        // Marks the pending match as shown, so a late end event for it is ignored by the id check
        // in onPkEnded.
        if (pendingId > lastEndedId) lastEndedId = pendingId
        clearState(-1L, 0L)
        // A failure in the backend stop must not skip resetting the voices.
        runCatching { player.backend.stopStreams() }
        player.resetVoices()
    }

    fun onPkEnded(e: RoomPkEndedEvent, winnerSlots: List<Int>, loserSlots: List<Int>) {
        val matchId = e.matchId
        // Ids at or below 0 skip de-duplication. A positive id that was already shown is ignored.
        if (matchId > 0L && matchId <= lastEndedId) return
        if (matchId > 0L && matchId != pendingId) {
            // An end event for an older match than the pending one is dropped. A newer one wipes
            // the effect state and becomes the pending match.
            if (matchId < pendingId) return
            clearState(matchId, 0L)
        }
        // A repeated event for a match that is already playing does not restart it.
        if (running) return
        reset()
        startDelay = 0L
        val now = SystemClock.elapsedRealtime()
        // The server sends the effect start in its own clock; convert it to local uptime.
        val startAt = if (e.endFxAt > 0L) e.endFxAt - serverClock.offsetMillis else now
        running = true
        startTime = startAt
        // Any winner other than "red" or "blue" plays the draw sequence.
        draw = e.winner != "red" && e.winner != "blue"
        cueIndex = 0
        for (b in banners) { b.isVisible = false; b.isRunning = false }
        if (!draw) {
            for (w in winnerSlots) getBanner(w).isVisible = true
            for (l in loserSlots) getBanner(l).isRunning = true
            targets = loserSlots.toIntArray()
        } else {
            targets = IntArray(0)
        }
        eventCount2 = 0
        eventCount = 0
        addEvent(-1, startAt, PkSound.WHISTLE)
        if (draw) {
            addEvent(-1, startAt + 600L, PkSound.LAUGH)
        } else {
            addEvent(-1, startAt + 150L, PkSound.ZAFER)
            addEvent(-1, startAt + 350L, PkSound.BRAY)
            addEvent(-1, startAt + 900L, PkSound.LAUGH)
            addEvent(-1, startAt + 1200L, PkSound.OSURUK)
            if (targets.isNotEmpty()) {
                addEvent(targets[0], startAt + 1500L, PkSound.YELP)
                // With a single loser, both yelps target the same slot.
                addEvent(targets[if (targets.size > 1) 1 else 0], startAt + 1800L, PkSound.YELP)
            }
            addEvent(-1, startAt + 2300L, PkSound.KAYIP)
        }
        celebration.value = Celebration(if (draw) "draw" else e.winner, startAt)
    }

    fun clearState(nextId: Long, delayMs: Long) {
        pendingId = nextId
        lastTick = 0L
        leftCount = 0; rightCount = 0; running = false
        eventCount2 = 0; eventCount = 0
        // Revision is bumped only when frames were actually active, so observers redraw only on a
        // real change.
        if (effects.count != 0) {
            val active = effects.active
            active.fill(false, 0, active.size)
            effects.count = 0
            val revision = effects.revision
            revision.longValue = revision.longValue + 1L
        }
        for (b in banners) {
            b.alphaAnim.floatValue = 0f
            b.scaleAnim.floatValue = 0f
            b.rotationAnim.floatValue = 0f
            b.indexAnim.intValue = 0
            b.state = 0
            b.lastTime = 0L
            b.isVisible = false
            b.isRunning = false
            b.widthAnim.floatValue = 0f
            b.selectedIndex = -1
            b.startTime = 0L
            b.isAnimating = false
            b.phase = null
        }
        celebration.value = null
        // A negative delay is treated as no delay.
        startDelay = if (delayMs <= 0L) 0L else delayMs
    }

    /**
     * One frame, [deltaMs] after the last (PeriodicRunner): plays the cues that have come due, in order; true while the
     * effect runs, so its frame is drawn again. It ends once its last cue has played.
     */
    fun advance(deltaMs: Double): Boolean {
        if (!running) return false
        val now = SystemClock.elapsedRealtime()
        while (cueIndex < eventCount2 && eventTimes[cueIndex] <= now) {
            eventTypes[cueIndex]?.let { player.play(it, eventTimes[cueIndex]) }
            cueIndex++
        }
        if (cueIndex >= eventCount2) {
            running = false
            if (pendingId > lastEndedId) lastEndedId = pendingId
        }
        return true
    }

    /** Plays the whip sound of a seat's swing that started at [at] (elapsed time). */
    fun ses(at: Long) {
        player.play(PkSound.WHIP, at)
    }

    fun getBanner(slot: Int): BannerAnimationState {
        return bySlot.getOrPut(slot) {
            // Keeps banners and bySlot in step. For example, slot 3 gets progress 2.7.
            BannerAnimationState().also { it.slot = slot; it.progress = slot * 0.9f; banners.add(it) }
        }
    }
}

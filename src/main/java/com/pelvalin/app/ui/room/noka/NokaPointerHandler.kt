/*
 * Turns gestures on the room scene into chip actions: a long press looks for a chip under the
 * finger, and a tap moves the chip being dragged to the touched spot. Both paths convert between
 * screen pixels and the chips' normalized positions using offsetState, scaleX and scaleY. For
 * example, width 0.5 with scaleX 800 and offset x 40 gives pixel 440. The tap path fits the point
 * to walk zones and table points, places the chip locally, then sends the move in the background.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.hypot

// Uzun basis dokunulan cipi secer; kisa dokunma suruklenen cipi dokunulan noktaya tasir.
internal class NokaPointerHandler(
    private val players: SnapshotStateMap<Long, PlayerState>,
    private val dragPlayerId: Long?,
    private val offsetState: State<Offset>,
    private val flipped: Boolean,
    private val stateCounter: MutableIntState,
    private val scaleX: Float,
    private val scaleY: Float,
    private val hoveredItem: MutableState<Long?>,
    private val foundFlag: MutableState<Boolean>,
    private val sceneKey: String,
    private val minValue: Float,
    private val maxValue: Float,
    private val points: List<Pair<Float, Float>>,
    private val scope: CoroutineScope,
    private val selectedItem: MutableState<NokaEintrag?>,
    private val transform: SpriteTransform,
    private val callbacks: Array<Function1<*, *>>,
    private val appState: AppState,
    private val playerId: Long,
) : PointerInputEventHandler {
    /**
     * The plain constructor values stay fixed for this handler's life, while offsetState,
     * stateCounter and the players map are read again on each gesture.
     */
    override suspend fun PointerInputScope.invoke() {
        val pointerInputScope = this
        pointerInputScope.detectTapGestures(
            onLongPress = { offset ->
                dispatchTap(players, dragPlayerId, pointerInputScope, offsetState, flipped, stateCounter, scaleX, scaleY, hoveredItem, foundFlag, offset)
            },
            onTap = { offset ->
                applyDrag(dragPlayerId, scaleX, scaleY, sceneKey, minValue, maxValue, points, pointerInputScope, players, scope, offsetState, selectedItem, transform, callbacks, appState, playerId, flipped, stateCounter, offset)
            },
        )
    }

    private companion object {
        /**
         * Only writes state: it sets hoveredItem or foundFlag and never clears either, so whoever
         * reads them has to reset them. The drag source is left out of the first search. When
         * flipped, only chips whose hunger equals stateCounter count, so chips from another zone
         * can't be picked.
         */
        fun dispatchTap(players: SnapshotStateMap<Long, PlayerState>, dragId: Long?, pointerInputScope: PointerInputScope, offsetState: State<Offset>, flipped: Boolean, stateCounter: MutableIntState, scaleX: Float, scaleY: Float, hoveredItem: MutableState<Long?>, foundFlag: MutableState<Boolean>, offset: Offset) {
            val ox = offsetState.value.x
            val oy = offsetState.value.y
            val density = pointerInputScope.density
            val coveredPlayers = players.values.filter { state ->
                val isDragSource = dragId != null && state.id == dragId
                if (isDragSource) return@filter false
                if (flipped && state.hunger != stateCounter.intValue) return@filter false
                // Other chips get a 34 dp half-width, wider than the 30 dp used for the drag
                // source below.
                isNearPlayer(ox, scaleX, offset, pointerInputScope, oy, scaleY, state, density * 34f)
            }
            // Yatayda dokunulan noktaya en yakin cip secilir.
            val foundPlayer = coveredPlayers.minByOrNull { state -> abs(state.width.value * scaleX + ox - offset.x) }
            // A drag id no longer in the map gives null and skips the second check.
            val dragSource = if (dragId != null) players[dragId] else null
            when {
                foundPlayer != null -> hoveredItem.value = foundPlayer.id
                dragSource != null && isNearPlayer(ox, scaleX, offset, pointerInputScope, oy, scaleY, dragSource, density * 30f) -> {   // ikinci sans: sadece cipe dokun
                    foundFlag.value = true
                }
            }
        }

        /**
         * Compares the chip's anchor, converted to pixels, with the touch. Horizontally the gap
         * must be strictly below radius. Vertically the touch may be up to 110 dp above the anchor
         * or 12 dp below it. Example at density 2: anchor y 500 px and touch y 300 px give relY
         * 200, inside -24..220, so it hits.
         */
        fun isNearPlayer(ox: Float, scaleX: Float, offset: Offset, pointerInputScope: PointerInputScope, oy: Float, scaleY: Float, state: PlayerState, radius: Float): Boolean {
            val dx = abs(state.width.value * scaleX + ox - offset.x)
            val density = pointerInputScope.density
            val chipTop = -(density * 12f)
            val chipBottom = density * 110f
            val relY = state.height.value * scaleY + oy - offset.y
            return dx < radius && relY in chipTop..chipBottom
        }

        /**
         * Clears any selection first, even when nothing is being dragged, and then returns early
         * if there is no dragged chip.
         */
        fun applyDrag(dragId: Long?, scaleX: Float, scaleY: Float, sceneKey: String, minValue: Float, maxValue: Float, points: List<Pair<Float, Float>>, pointerInputScope: PointerInputScope, players: SnapshotStateMap<Long, PlayerState>, scope: CoroutineScope, offsetState: State<Offset>, selectedItem: MutableState<NokaEintrag?>, transform: SpriteTransform, callbacks: Array<Function1<*, *>>, appState: AppState, playerId: Long, flipped: Boolean, stateCounter: MutableIntState, offset: Offset) {
            val ox = offsetState.value.x
            val oy = offsetState.value.y
            selectedItem.value = null
            if (dragId == null) return // basiliyor ama kimseyi surutmuyoruz
            val player = players[dragId] ?: return
            // x is kept inside 0.01..0.99, while y stays raw until the zone check decides how to
            // bound it.
            var x = ((offset.x - ox) / scaleX).coerceIn(0.01f, 0.99f)
            val rawY = (offset.y - oy) / scaleY

            // Nokta yurume bolgesinin icindeyse bolgeye oturtulur, degilse y sinirlara kirpilir.
            val ladder = nokaWalkZones()[sceneKey]?.takeIf { it.containsPoint(x, rawY) && rawY >= it.minY - 0.06f }
            // Both coordinates come from clampPoint on the original x, so reassigning x below
            // doesn't change y.
            var y = if (ladder != null) ladder.clampPoint(x, rawY).second else rawY.coerceIn(minValue, maxValue)
            if (ladder != null) {
                x = ladder.clampPoint(x, rawY).first
            }

            // Yakindaki masa noktasina yapis; nokta doluysa biraz yanina kaydir.
            val nearTable = points
                .minByOrNull { hypot((it.first - (offset.x - ox) / scaleX) * scaleX, (it.second - (offset.y - oy) / scaleY) * scaleY) }
            if (nearTable != null) {
                val tableX = nearTable.first
                val tableY = nearTable.second
                // Beyond 60 dp the zone or bounds result above is kept unchanged.
                if (hypot((tableX - (offset.x - ox) / scaleX) * scaleX, (tableY - (offset.y - oy) / scaleY) * scaleY) < pointerInputScope.density * 60f) {
                    // Another chip within 0.004 on both axes counts as sitting on the point; the
                    // dragged chip itself is ignored.
                    val occupied = players.values.any {
                        it.id != dragId && abs(it.width.value - tableX) < 0.004f && abs(it.height.value - tableY) < 0.004f
                    }
                    // Example: a taken table point (0.5, 0.7) gives x 0.55 and y 0.72. A taken
                    // point at x 0.95 gives 0.96 because of the cap.
                    x = if (occupied) (tableX + 0.05f).coerceAtMost(0.96f) else tableX
                    y = if (!occupied) tableY
                    else {
                        val zoneNow = nokaWalkZones()[sceneKey]
                        // Inside the current zone the shifted y is not bounded by minValue and
                        // maxValue; outside the zone it is.
                        if (zoneNow != null && zoneNow.containsPoint(tableX, tableY)) tableY + 0.02f
                        else (tableY + 0.02f).coerceIn(minValue, maxValue)
                    }
                }
            }
            // Local placement happens before the send and doesn't depend on it.
            placePoints(points, sceneKey, scope, transform, dragId, callbacks, scaleX, scaleY, player, x, y)
            scope.launch {
                runCatching {
                    // Only x goes through toWireX with flipped and stateCounter; y is sent as is.
                    // runCatching swallows any failure, so it isn't thrown out of the launched
                    // coroutine.
                    appState.musicController.sendNokaMove(playerId, toWireX(flipped, stateCounter, x), y)
                }
            }
        }
    }
}

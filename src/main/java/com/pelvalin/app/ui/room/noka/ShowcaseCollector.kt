/*
 * Applies incoming room events to the shared chip state. Move events update a chip's position, and
 * action events set timed effects and queue emojis for display. Moves from excludedId or from
 * users missing in the map are dropped. Actions count only when their room matches targetId, and
 * any other event type is ignored.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.events.NokaActedReceived
import app.events.NokaMoved
import app.events.RoomEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ShowcaseCollector(
    private val excludedId: Long?,
    private val players: SnapshotStateMap<Long, PlayerState>,
    private val targetId: Long,
    private val gameNameState: MutableState<String>,
    private val actionCallbackState: State<(PlayerState, Float, Float) -> Unit>,
    private val emitted: SnapshotStateList<NokaEmojiItem>,
    private val idCounter: MutableLongState,
) : FlowCollector<RoomEvent> {
    override suspend fun emit(value: RoomEvent) {
        when (value) {
            is NokaMoved -> {
                // A null excludedId lets every move through.
                if (excludedId == null || value.move.userId != excludedId) {
                    val s = players[value.move.userId]
                    if (s != null) {
                        if (gameNameState.value == "meydan") {
                            // Meydanda x, bolge indeksi ve bolge ici konuma cevrilir; bolge degisirse
                            // cip animasyonsuz yeni konuma atlar.
                            val pt = townPointAt(value.move.x)
                            val wire = pt.first
                            val tx = pt.second
                            // hunger holds the zone index here. A chip in zone 1 told of zone 2
                            // jumps there without animation, while a move within the same zone
                            // goes to the callback, read fresh from its State.
                            if (wire != s.hunger) {
                                s.hunger = wire
                                s.width.snapTo(tx)
                                s.height.snapTo(value.move.y)
                            } else {
                                actionCallbackState.value(s, tx, value.move.y)
                            }
                        } else {
                            actionCallbackState.value(s, value.move.x, value.move.y)
                        }
                    }
                }
            }
            is NokaActedReceived -> {
                val actualTargetId = targetId
                if (value.act.roomId == actualTargetId) {
                    val now = System.currentTimeMillis()
                    // Both values are deadlines in the future: 3.5 s for both dancers and 0.9 s
                    // for the punched chip. Players missing from the map are skipped.
                    if (value.act.type == "dans") listOf(value.act.fromId, value.act.toId).forEach { id ->
                        players[id]?.let { it.lastFed = now + 3500 }
                    }
                    else if (value.act.type == "yumruk") players[value.act.toId]?.let { it.lastWalk = now + 900 }
                    (nokaActionEmojis()[value.act.type] ?: emptyList()).forEachIndexed { i, e ->
                        val id = idCounter.longValue
                        idCounter.longValue = id + 1
                        emitted.add(NokaEmojiItem(id, value.act.toId, e, i))
                    }
                }
            }
            else -> {}
        }
    }
}

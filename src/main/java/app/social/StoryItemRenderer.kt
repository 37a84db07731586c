package app.social

import androidx.compose.runtime.MutableState
import app.family.LambdaAction
import app.family.platformRow
import app.moments.ui.MomentCard
import app.rooms.roomCategories
import app.util.formatCount
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.RoomListItem

/**
 * Renders one entry per index: kind 0 draws a moment card, kind 1 a platform row, and any other
 * kind a room category tile.
 */
class StoryItemRenderer : (E.c_2, Int, Z.m_2, Int) -> Unit {
    val kind: Int
    val itemsState: MutableState<*>
    val callback: Any?

    constructor(itemsState: MutableState<*>, callback: MutableState<*>) {
        kind = 0
        this.itemsState = itemsState
        this.callback = callback
    }

    /**
     * For kind 1, callback is the moment list and itemsState the click target. For other kinds,
     * callback must be a Function1 and itemsState the room list.
     */
    constructor(callback: Any?, itemsState: MutableState<*>, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.itemsState = itemsState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: E.c_2, index: Int, composer: Z.m_2, changed: Int) {
        val empty = Z.l_2.a
        when (this.kind) {
            0 -> {
                val impl = composer as Z.r_2
                var dirty = changed
                // If neither bit of 0x30 is set, 32 is added when impl.d(index) is true, else 16;
                // a changed of 0 becomes 32 or 16.
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if (impl.d(index)) 32 else 16
                }
                // Skip when nothing relevant changed since the last composition
                if ((dirty and 0x91) == 144) {
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                val momentDto = (itemsState.value as List<*>)[index] as MomentDto
                impl.b0(-1076263847)
                // True only when 32 was set for the index. The stored click action is still bound
                // to the old index, so it is replaced; otherwise it is reused.
                val indexChanged = (dirty and 0x70) == 32
                var onClick = impl.P()
                if (indexChanged || onClick === empty) {
                    onClick = IndexClickAction(index, callback as MutableState<*>, 0)
                    impl.m0(onClick)
                }
                impl.p(false)
                MomentCard(momentDto, onClick as () -> Unit, impl, 0)
            }

            1 -> {
                val impl = composer as Z.r_2
                var dirty = changed
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if (impl.d(index)) 32 else 16
                }
                if ((dirty and 0x91) == 144) {
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                // Reads from callback, not itemsState, and throws if index is past the end of that
                // list.
                val momentDto2 = (callback as List<*>)[index] as MomentDto
                val card = momentDto2.author
                val displayName = card.displayName
                // Own moments show a fixed label in place of the author's userId.
                val str = if (momentDto2.mine) "Senin akışın" else card.userId
                impl.b0(1834578737)
                val indexChanged = (dirty and 0x70) == 32
                var onClick = impl.P()
                if (indexChanged || onClick === empty) {
                    onClick = IndexClickAction(index, itemsState, 6)
                    impl.m0(onClick)
                }
                impl.p(false)
                platformRow(displayName, str, false, onClick as () -> Unit, impl, 0, 4)
            }

            else -> {
                val impl = composer as Z.r_2
                val dirty = if ((changed and 0x30) == 0) changed or (if (impl.d(index)) 32 else 16) else changed
                if ((dirty and 0x91) == 144) {
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                // index must be below roomCategories' size; every tile filters the same shared
                // room list.
                val category = roomCategories[index]
                val name = category.name
                val rooms = itemsState.value as List<*>
                val matching = ArrayList<RoomListItem>()
                for (entry in rooms) {
                    val room = entry as RoomListItem
                    val key = category.key
                    // A category with a null key matches every room.
                    if (key != null && room.category != key) {
                        continue
                    }
                    matching.add(room)
                }
                var viewers = 0L
                for (room in matching) {
                    val count = room.viewerCount
                    // Rooms with zero or negative viewers add nothing; others add their count plus
                    // 20. Example: rooms with 5, 0 and 12 viewers give 25 + 0 + 32 = 57.
                    viewers += if (count <= 0) 0L else count + 20L
                }
                val modifier = l0.p_2.a
                val sized = androidx.compose.foundation.layout.c_2.n(modifier, 78f)
                val corner = 12f
                val clipped = g5.s_2.t(sized, L.f_2.b(corner))
                val shape = L.f_2.b(corner)
                val bordered = g6.w_2.m(clipped, 1.5f, category.color, shape)
                impl.b0(930483058)
                val onSelect = callback as Function1<*, *>
                // The click action holds onSelect, category and matching. It is rebuilt when any
                // of these checks reports a change, or when nothing is stored yet.
                val invalid = impl.f(onSelect) or impl.f(category) or impl.h(matching)
                var onClick = impl.P()
                if (invalid || onClick === empty) {
                    onClick = LambdaAction(onSelect, category, matching, 18)
                    impl.m0(onClick)
                }
                impl.p(false)
                val clickable = androidx.compose.foundation.a.f(bordered, false, null, onClick as () -> Unit, 7)

                // Box node with the category image and its labels
                val measurePolicy = D.s_2.e(l0.d_2.a, false)
                val keyHash = impl.T_2.hashCode()
                val locals = impl.l()
                val boxModifier = l0.a.d(impl, clickable)
                val factory = K0.j_2.b
                impl.f0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.p0()
                }
                Z.y_2.I(impl, K0.j_2.f, measurePolicy)
                Z.y_2.I(impl, K0.j_2.e, locals)
                val setKeyHash = K0.j_2.g
                if (impl.S || impl.P() != keyHash) {
                    t0.d_2.k(keyHash, impl, keyHash, setKeyHash)
                }
                Z.y_2.I(impl, K0.j_2.d, boxModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val painter = E4.a.K(category.imageRes, impl, 0)
                val crop = I0.i_2.a
                L4.b_2.g(painter, name, androidx.compose.foundation.layout.c_2.c, null, crop, 0f, null, impl, 24960, 104)
                impl.b0(452891952)
                // The badge appears only for a positive total, so a category whose rooms have no
                // viewers shows just its name.
                if (viewers > 0L) {
                    val badge = "\ud83d\udc65 " + formatCount(viewers)
                    val textColor = s0.s_2.d
                    val fontSize = g5.s_2.C(9)
                    val weight = Z0.k_2.q
                    g1.v_2.h(
                        badge,
                        androidx.compose.foundation.layout.a.p(
                            androidx.compose.foundation.a.b(
                                g5.s_2.t(
                                    androidx.compose.foundation.layout.a.n(boxScope.a(modifier, l0.d_2.c), 3f),
                                    L.f_2.b(6f),
                                ),
                                s0.N_2.d(2566914048L),
                                s0.N_2.a,
                            ),
                            4f, 0f, 2,
                        ),
                        textColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        impl, 200064, 0, 131024,
                    )
                }
                impl.p(false)
                val textColor = s0.s_2.d
                val fontSize = g5.s_2.C(11)
                val weight = Z0.k_2.q
                val bottom = androidx.compose.foundation.layout.c_2.f(boxScope.a(modifier, l0.d_2.r), 1.0f)
                val top = s0.s_2.g
                val shade = s0.N_2.d(3422552064L)
                val colors = listOf(s0.s_2(top), s0.s_2(shade))
                g1.v_2.h(
                    name,
                    androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.a.a(bottom, d2.z_2.A(colors, 0f, 0f, 14), null, 6),
                        6f, 2f,
                    ),
                    textColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                    impl, 200064, 3072, 122832,
                )
                impl.p(true)
            }
        }
    }
}

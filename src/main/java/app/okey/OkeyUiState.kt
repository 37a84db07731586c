package app.okey

import com.pelvalin.app.data.net.OkeySeatView
import com.pelvalin.app.data.net.OkeyTableView

/** Masanın ekranda gösterilen anlık hali. */
data class OkeyUiState(
    val loaded: Boolean,
    val table: OkeyTableView?,
    val rack: List<Int>,       // benim raf taşlarım
    val yuvalar: List<Int?>,
    val newTile: Int?,
    val selected: Int?,          // seçili taş
    val busy: Boolean,
    val opening: Boolean,
    val message: String?,
    val myId: Long?,
    val paySecimi: Boolean,
    val jeton: Long?,
) {
    /** Masadan ayrılmamış kendi koltuğumun numarası. */
    val mySeat: Int? get() = myId?.let { me -> table?.seats?.firstOrNull { it.userId == me && !it.left }?.seatNo }
    val isMyTurn: Boolean get() = table?.status == "playing" && mySeat != null && table?.turn == mySeat
    val canDraw: Boolean get() = isMyTurn && table?.phase == "draw"
    val canDiscard: Boolean get() = isMyTurn && table?.phase == "discard"
    /**
     * A null table counts as not open. Any status other than "closed" counts as open.
     */
    val isTableOpen: Boolean get() = table != null && table.status != "closed"
    /** Seated at the table: the in-room overlay (AppUtilsUncalled.OkeyHost, OkeyBadge) shows only then. */
    fun isJoined(): Boolean = mySeat != null

    companion object {
        /** The copy as the Java collectors make it: where bit i of [mask] is set, field i keeps the value of [s]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            s: OkeyUiState, loaded: Boolean, table: OkeyTableView?, rack: List<*>?, yuvalar: List<*>?, newTile: Int?, selected: Int?,
            busy: Boolean, opening: Boolean, message: String?, myId: Long?, paySecimi: Boolean, jeton: Long?, mask: Int,
        ): OkeyUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return OkeyUiState(
                if (keep(0)) s.loaded else loaded, if (keep(1)) s.table else table, if (keep(2)) s.rack else rack as List<Int>,
                if (keep(3)) s.yuvalar else yuvalar as List<Int?>, if (keep(4)) s.newTile else newTile, if (keep(5)) s.selected else selected,
                if (keep(6)) s.busy else busy, if (keep(7)) s.opening else opening, if (keep(8)) s.message else message,
                if (keep(9)) s.myId else myId, if (keep(10)) s.paySecimi else paySecimi, if (keep(11)) s.jeton else jeton,
            )
        }
    }
}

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
}

package app.okey

import com.pelvalin.app.data.net.OkeyColorNum
import i0.j_2 as SelectorFunction

@Suppress("UNCHECKED_CAST")
internal class MessageConsumedRef(
    private val owner: OkeyTableViewModel,
    // 0-3: sortRack, 4: runAction (the hand's start), else: the message is consumed (clearPending)
    private val mode: Int = 5,
) : () -> Unit {
    override fun invoke() {
        // Modes 0 and 2 pass selector 11, and modes 1 and 3 pass selector 10.
        when (mode) {
            0 -> owner.sortRack(SelectorFunction(11) as (List<Int>, OkeyColorNum?) -> List<Int?>)
            1 -> owner.sortRack(SelectorFunction(10) as (List<Int>, OkeyColorNum?) -> List<Int?>)
            2 -> owner.sortRack(SelectorFunction(11) as (List<Int>, OkeyColorNum?) -> List<Int?>)
            3 -> owner.sortRack(SelectorFunction(10) as (List<Int>, OkeyColorNum?) -> List<Int?>)
            // Runs the action with a null first argument. R8's suspend lambda over the view model alone that answers a
            // table state is the okey start or leave: the start is the table's action with no seat of its own.
            4 -> owner.runAction(null, startGameRequest(owner))
            else -> owner.clearPending()
        }
    }
}

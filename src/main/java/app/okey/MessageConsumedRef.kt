package app.okey

import app.state2.SelectorFunction

internal class MessageConsumedRef(
    private val owner: OkeyTableViewModel,
    // 0-3: sortRack, 4: runAction, else: mesajTuketildi
    private val mode: Int = 5,
) : () -> Unit {
    override fun invoke() {
        // Modes 0 and 2 pass selector 11, and modes 1 and 3 pass selector 10.
        when (mode) {
            0 -> owner.sortRack(SelectorFunction(11))
            1 -> owner.sortRack(SelectorFunction(10))
            2 -> owner.sortRack(SelectorFunction(11))
            3 -> owner.sortRack(SelectorFunction(10))
            // Runs the action with a null first argument and a null seat decision.
            4 -> owner.runAction(null, SeatDecisionWrapper(owner, null))
            else -> owner.mesajTuketildi()
        }
    }
}

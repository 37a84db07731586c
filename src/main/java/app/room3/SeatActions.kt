/*
 * Bundles four click behaviours into one function object whose three untyped arguments are cast
 * per kind. The casts are unchecked, so each caller must pass its arguments in the order and types
 * its branch expects.
 */
package app.room3

import androidx.compose.runtime.LongState
import androidx.compose.runtime.MutableState
import app.arena.ArenaInfo
import app.arena.BannerTeam
import app.arena.CountdownState
import app.okey.OkeyTableViewModel
import com.pelvalin.app.data.net.OkeySeatView
import com.pelvalin.app.data.net.OkeyTableView
import com.pelvalin.app.data.net.SeatDto

// Shared click handler; [kind] selects which of the four actions runs.
private class SeatActions(
    private val arg0: Any?, private val arg1: Any?, private val arg2: Any?, private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? { return when (kind) {
        // A locked seat with no userId goes to the index callback; every other seat goes to the
        // seat callback.
        0 -> {
            run {
                val seat = arg0 as SeatDto
                if (seat.isLocked && seat.userId == null) (arg1 as (Int) -> Unit)(seat.seatIndex) else (arg2 as (SeatDto) -> Unit)(seat)
                Unit
                }
        }
        1 -> run {
            val table = arg0 as OkeyTableView
            val vm = arg1 as OkeyTableViewModel
            val presentOptions = arg2 as MutableState<Boolean>
            // Only a waiting table is left directly; any other status sets the options state to
            // true instead.
            if (table.status == "waiting") {
                vm.leave()
            } else {
                presentOptions.value = true
            }
            Unit
        }
        // Clears the pending kick first, then asks the view model to kick that seat index.
        2 -> run {
            val pendingKick = arg2 as MutableState<Any?>
            pendingKick.value = null
            val seat = arg1 as OkeySeatView
            val vm = arg0 as OkeyTableViewModel
            vm.kick(seat.seatIndex)
            Unit
        }
        else -> run {
    // Any kind other than 0 to 2 lands here and returns a BannerTeam or null rather than Unit.
    val info = arg0 as ArenaInfo
    // Ended rounds use the declared winner. Otherwise the higher live score leads: red 5 against
    // blue 3 gives RED, and a tie gives null.
    if (info.phase == CountdownState.ENDED) {
        when (info.winner) {
            "red" -> BannerTeam.RED
            "blue" -> BannerTeam.BLUE
            else -> null
        }
    } else {
        val redScore = (arg1 as LongState).longValue
        val blueScore = (arg2 as LongState).longValue
        when {
            redScore > blueScore -> BannerTeam.RED
            blueScore > redScore -> BannerTeam.BLUE
            else -> null
        }
    }
}
    } }
}

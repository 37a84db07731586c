/*
 * Serves two dialog confirmations with one two-argument callback: banning a moment's author from
 * the admin detail screen, or changing a room speaker. Each secondary constructor fixes the mode
 * and the meaning of target, and invoke casts both arguments according to that mode.
 */
package app.admin

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.pelvalin.app.data.net.MomentDto
import java.time.Instant
import java.time.temporal.ChronoUnit
import app.room3.RoomViewModel
import app.room3.setExpandedState

class BanCallback private constructor(
    val mode: Int,
    val viewModel: ViewModel,
    val target: Any?,
    val dialogState: MutableState<Any?>
) : (Any?, Any?) -> Any? {

    constructor(
        adminDetailViewModel: AdminViewModel,
        moment: MomentDto,
        dialogState: MutableState<Any?>
    ) : this(0, adminDetailViewModel, moment, dialogState)

    constructor(
        roomViewModel: RoomViewModel,
        dialogState: MutableState<Any?>,
        expandedState: MutableState<Boolean>
    ) : this(1, roomViewModel, expandedState, dialogState)

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Any mode other than 0 takes the speaker branch. Only the two constructors set mode, to 0
        // or 1.
        when (mode) {
            0 -> {
                val days = p1 as Int?
                val reason = p2 as String
                // The dialog is closed before the sanction request is made, whatever its outcome.
                dialogState.value = null
                val cardDto2 = (target as MomentDto).author
                val userId = cardDto2.userId
                val adminDetailViewModel = viewModel as AdminViewModel
                val name = cardDto2.displayName
                // No day count means the ban has no end date
                val bannedUntil = if (days != null) {
                    Instant.now().plus(days.toLong(), ChronoUnit.DAYS).toString()
                } else {
                    null
                }
                adminDetailViewModel.runAction(
                    CreateSanctionCoroutine(userId, null, adminDetailViewModel, reason, bannedUntil),
                    "$name banlandı"
                )
            }
            else -> {
                // In the speaker branch, p1 must be a Long user id and p2 a String name.
                val userId = p1 as Long
                val name = p2 as String
                dialogState.value = null
                (viewModel as RoomViewModel).updateSpeaker(userId, name)
                // After the speaker is updated, the expanded state passed to the constructor is
                // set to true.
                @Suppress("UNCHECKED_CAST")
                setExpandedState(target as MutableState<Boolean>, true)
            }
        }
        return Unit
    }
}

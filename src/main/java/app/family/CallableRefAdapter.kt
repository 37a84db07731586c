/*
 * Turns one single-argument callback into a method call on a stored receiver, choosing the method
 * by the integer code. The secondary constructors only narrow the receiver's static type and
 * forward to the primary one. The code is never checked against the receiver, so invoke casts both
 * receiver and argument and throws ClassCastException on a mismatch. Every branch discards the
 * method's result and returns Unit.
 */
package app.family

import androidx.compose.ui.geometry.Offset
import app.chat.DmViewModel
import app.live.CylaRaViewModel
// The go-live card's editor (its title and colour) is CylaRaViewModel.
import app.live.CylaRaViewModel as CardEditorViewModel
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto

// arity, alıcının hangi metodunun çağrılacağını seçer.
class CallableRefAdapter(private val arity: Int, private val receiver: Any) : Function1<Any?, Any?> {

    constructor(viewModel: MomentFeedViewModel, arity: Int) : this(arity, viewModel)

    constructor(viewModel: CardEditorViewModel, arity: Int) : this(arity, viewModel)

    constructor(viewModel: DmViewModel, arity: Int) : this(arity, viewModel)

    constructor(navigator: AppNavigator, arity: Int) : this(arity, navigator)

    override operator fun invoke(p1: Any?): Any? {
        when (arity) {
            // Numeric arguments are read through Number, so an Int, a Long or another boxed number
            // all work; a null argument throws.
            0 -> (receiver as MomentFeedViewModel).select((p1 as Number).toInt())
            1 -> (receiver as AppNavigator).openUser((p1 as Number).toLong())
            // Distinct codes can behave identically: 2, 9 and 12 call toggleLike, 8 and 11 call
            // toggleFollow, and 1, 3, 13, 18 and 19 call openUser.
            2 -> (receiver as MomentFeedViewModel).toggleLike(p1 as MomentDto)
            3 -> (receiver as AppNavigator).openUser((p1 as Number).toLong())
            4 -> (receiver as MomentFeedViewModel).delete(p1 as MomentDto)
            5 -> (receiver as MomentFeedViewModel).unlock(p1 as MomentDto)
            6 -> (receiver as MomentFeedViewModel).staffRemove(p1 as MomentDto)
            7 -> (receiver as MomentFeedViewModel).shareToFollowers(p1 as MomentDto)
            8 -> (receiver as MomentFeedViewModel).toggleFollow(p1 as MomentDto)
            9 -> (receiver as MomentFeedViewModel).toggleLike(p1 as MomentDto)
            10 -> (receiver as MomentFeedViewModel).setTargetId((p1 as Number).toLong())
            11 -> (receiver as MomentFeedViewModel).toggleFollow(p1 as MomentDto)
            12 -> (receiver as MomentFeedViewModel).toggleLike(p1 as MomentDto)
            13 -> (receiver as AppNavigator).openUser((p1 as Number).toLong())
            14 -> (receiver as MomentFeedViewModel).delete(p1 as MomentDto)
            15 -> (receiver as MomentFeedViewModel).unlock(p1 as MomentDto)
            16 -> (receiver as MomentFeedViewModel).shareToFollowers(p1 as MomentDto)
            17 -> (receiver as MomentFeedViewModel).staffRemove(p1 as MomentDto)
            18 -> (receiver as AppNavigator).openUser((p1 as Number).toLong())
            19 -> (receiver as AppNavigator).openUser((p1 as Number).toLong())
            20 -> (receiver as CylaRaViewModel).setColor(p1 as String?)
            21 -> (receiver as AppNavigator).openChat((p1 as Number).toLong())
            22 -> (receiver as CardEditorViewModel).setRoomName(p1 as String)
            23 -> (receiver as CardEditorViewModel).setColor(p1 as String)
            24 -> (receiver as AppNavigator).openRoom((p1 as Number).toLong())
            26 -> (receiver as DmViewModel).send(p1 as String)
            27 -> (receiver as DmViewModel).showMessage(p1 as String)
            // Codes 25 and 28 were library lambdas R8 merged in (CallableRefAdapterRuntime.kt).
            else -> {
                // Any code without its own branch, such as 25 or 28, is handled as a drag, so the
                // receiver must be an AppState and the argument an Offset.
                val delta = p1 as Offset
                val offset = (receiver as AppState).dragOffset
                // The delta is added to the current value and written back, so drags accumulate:
                // starting from (0, 0), deltas (10, 0) then (5, 3) leave dragOffset at (15, 3).
                val sum = offset.value + delta
                offset.value = sum
            }
        }
        return Unit
    }
}

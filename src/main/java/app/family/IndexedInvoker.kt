package app.family

import androidx.lifecycle.LifecycleOwner
import app.admin.FieldSelector
import app.cylara.ui.SwitchFunction1
import app.state.ComposeState
import app.state2.SelectorFunction
import effects.DisposeAction
import kotlin.jvm.internal.Lambda
import layout.ModifierTarget
import nav.ChatRoom
import nav.Destination
import nav.DestinationGraph
import nav.NavOptionsScope
import nav.NavStepLambdas
import nav.PopUpToOptions
import nav.destinationHierarchy
import navui.BackStackState
import navui.DisposeHandle
import placement.PlaceableBox
import placement.PlacingScope
import popup.AnchorPositioner
import popup.PopupDisposeResult
import popup.PopupWindowLayout
import text.link.IndexedKeySelector
import ui.Modifier2
import ui.ZOrderNode

/**
 * One function object whose behaviour is chosen by kind. target and items are cast for that kind,
 * so a kind paired with other types throws ClassCastException.
 */
class IndexedInvoker(val target: Any?, val kind: Int, val items: Any?) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(idx: Any?): Any? {
        return when (kind) {
            // In list kinds, idx must be a Number used as an index into items. An index out of
            // range throws IndexOutOfBoundsException.
            0 -> (target as IndexedKeySelector).invoke((idx as Number).toInt(), (items as List<*>)[idx.toInt()])
            1, 3, 4, 5, 6, 7, 8, 2 -> (target as FieldSelector).invoke((items as List<*>)[(idx as Number).toInt()])
            9, 10, 11, 12, 13, 16, 17, 18, 22, 23, 24 -> (target as MomentLambda).invoke((items as List<*>)[(idx as Number).toInt()])
            // The modifier from idx comes first and the one from items is chained after it.
            14 -> { val chained = (idx as Modifier2).then(items as Modifier2); (target as ModifierTarget).applyModifier(chained); Unit }
            15 -> (target as MomentLambda).invoke((items as ArrayList<*>)[(idx as Number).toInt()])
            // target is placed at the origin, stacked by the z-index of items.
            19 -> { val scope = idx as PlacingScope; val zIndex = (items as ZOrderNode).zIndex; scope.placeAt(target as PlaceableBox, 0, 0, zIndex); Unit }
            // The provider is set before the update so the position is computed from the new
            // anchor.
            20 -> { val popup = target as PopupWindowLayout; popup.setPositionProvider(items as AnchorPositioner); popup.updatePosition(); PopupDisposeResult() }
            21, 26 -> (target as SwitchFunction1).invoke((items as List<*>)[(idx as Number).toInt()])
            25 -> {
                val builder = idx as NavOptionsScope
                val options = builder.options
                // Animations are cleared for every destination, not only graphs.
                options.enterAnim = 0
                options.exitAnim = 0
                val destination = target as Destination
                if (destination is DestinationGraph) {
                    val chatRoom = items as ChatRoom
                    // Nothing more to set when the current destination's parent is in this graph's hierarchy.
                    val iterator = destinationHierarchy(destination).iterator()
                    while (iterator.hasNext()) {
                        val dest = iterator.next()
                        if (dest == chatRoom.currentDestination()?.parent) return Unit
                    }
                    // Follows nextStart from the root graph to its last step. That id is where the
                    // back stack pops to.
                    val startId = generateSequence(chatRoom.rootGraph(), NavStepLambdas.nextStart).last().id
                    val popUpBlock = NavStepLambdas.popUpToBlock
                    builder.popUpToId = startId
                    // inclusive is reset before the block runs, then both flags are taken from
                    // what the block set.
                    builder.inclusive = false
                    val popUpTo = PopUpToOptions()
                    popUpBlock.invoke(popUpTo)
                    builder.inclusive = popUpTo.inclusive
                    builder.saveState = popUpTo.saveState
                }
                Unit
            }
            27 -> {
                val chatRoom = target as ChatRoom; val owner = items as LifecycleOwner
                // Observers move only when the owner changes, so the same observer is not added
                // twice. It leaves the old owner first.
                if (owner != chatRoom.lifecycleOwner) {
                    val old = chatRoom.lifecycleOwner; val obs = chatRoom.lifecycleObserver
                    if (old != null) old.lifecycle?.removeObserver(obs)
                    chatRoom.lifecycleOwner = owner; owner.lifecycle.addObserver(obs)
                }
                DisposeHandle(0)
            }
            28 -> { DisposeAction(target as ComposeState<*>, 8, items as BackStackState) }
            else -> (target as SelectorFunction).invoke((idx as Number).toInt(), (items as List<*>)[idx.toInt()])
        }
    }
}

package app.family

// Library lambdas that R8 merged into the IndexedInvoker class (its kinds 14, 19, 20, 25, 27 and 28), moved out of
// IndexedInvoker.kt: a modifier chain, a placement by z-index, a popup's position provider, navigation options that pop
// up to the start destination, a lifecycle owner swap and a back-stack dispose (Compose UI, popup and navigation
// internals, under R8's names). Nothing in the app builds them, and they stay out of the build.

import androidx.lifecycle.LifecycleOwner
import app.state.ComposeState
import effects.DisposeAction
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
import ui.Modifier2
import ui.ZOrderNode

fun indexedInvokerLibraryKinds(target: Any?, kind: Int, items: Any?, idx: Any?): Any? {
        return when (kind) {
            // The modifier from idx comes first and the one from items is chained after it.
            14 -> { val chained = (idx as Modifier2).then(items as Modifier2); (target as ModifierTarget).applyModifier(chained); Unit }
            // target is placed at the origin, stacked by the z-index of items.
            19 -> { val scope = idx as PlacingScope; val zIndex = (items as ZOrderNode).zIndex; scope.placeAt(target as PlaceableBox, 0, 0, zIndex); Unit }
            // The provider is set before the update so the position is computed from the new
            // anchor.
            20 -> { val popup = target as PopupWindowLayout; popup.setPositionProvider(items as AnchorPositioner); popup.updatePosition(); PopupDisposeResult() }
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
            else -> Unit
        }
}

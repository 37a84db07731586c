/*
 * Serves as one Function1 callback whose branch is fixed by the index given at construction. Most
 * branches cast the argument to Int and write it into the target state. Others take a size or
 * layout coordinates and store a height or a vertical edge, and two read the state to return an
 * IntOffset. Branches that store return Unit, and an argument of the wrong type for the index
 * throws ClassCastException.
 */
package app.auth

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.common.updateIntState
import kotlin.math.roundToInt

/** Callbacks that store a value in [target] or build a vertical offset from it; [index] selects which. */
class IntSetterLambda(private val target: MutableIntState, private val index: Int) : Function1<Any?, Any> {
    /**
     * Any index not listed, including negative ones, takes the else branch and stores the Int
     * argument.
     */
    override fun invoke(p1: Any?): Any { when (index) {
        0 -> { val value = p1 as Int; target.intValue = value }
        1 -> { val value = p1 as Int; target.intValue = value }
        2 -> { val value = p1 as Int; target.intValue = value }
        3 -> { val value = p1 as Int; target.intValue = value }
        4 -> { val value = p1 as Int; target.intValue = value }
        5 -> { val value = p1 as Int; target.intValue = value }
        6 -> { val value = p1 as Int; target.intValue = value }
        7 -> { val value = p1 as Int; target.intValue = value }
        8 -> { val value = p1 as Int; target.intValue = value }
        9 -> { val value = p1 as Int; target.intValue = value }
        10 -> { val value = p1 as Int; target.intValue = value }
        // Only index 11 passes the write to updateIntState instead of assigning intValue directly.
        11 -> updateIntState(target, p1 as Int)
        12 -> { val value = p1 as Int; target.intValue = value }
        13 -> { val value = p1 as Int; target.intValue = value }
        // Keeps only the height: a size of 300x120 stores 120.
        14 -> { val size = p1 as IntSize; target.intValue = size.height }
        15 -> { val value = p1 as Int; target.intValue = value }
        16 -> { val value = p1 as Int; target.intValue = value }
        17 -> { val value = p1 as Int; target.intValue = value }
        18 -> { val value = p1 as Int; target.intValue = value }
        19 -> { val value = p1 as Int; target.intValue = value }
        // Returns early, skipping the Unit return. At density 2.0 with 50 stored, 4.dp becomes 8
        // px, giving IntOffset(0, 58).
        20 -> { val density = p1 as Density; val current = target.intValue; return IntOffset(0, with(density) { 4.dp.roundToPx() } + current) }
        21 -> { val value = p1 as Int; target.intValue = value }
        // Top edge in root coordinates with clipping by ancestors applied, rounded to the nearest
        // pixel. Index 23 does the same for the bottom edge.
        22 -> { val coordinates = p1 as LayoutCoordinates; val v = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true).top.roundToInt(); target.intValue = v }
        23 -> { val coordinates = p1 as LayoutCoordinates; val v = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true).bottom.roundToInt(); target.intValue = v }
        24 -> { val value = p1 as Int; target.intValue = value }
        // The density is only cast, never used. The offset is the stored value unchanged.
        25 -> { p1 as Density; return IntOffset(0, target.intValue) }
        26 -> {
            // Distance from the bottom of the element to the bottom of the root, never below zero
            val coordinates = p1 as LayoutCoordinates
            // Example: a root height of 800 and a bottom edge of 650.4 give 149.6, which rounds to
            // 150.
            val v = (coordinates.findRootCoordinates().size.height - coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true).bottom).roundToInt()
            target.intValue = if (v >= 0) v else 0
        }
        else -> { val value = p1 as Int; target.intValue = value }
    }
        return Unit
    }
}

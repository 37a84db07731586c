/*
 * One callable whose work depends on kind. Most kinds read the argument as an index into items and
 * pass the element found there to callback. Kinds 7, 8 and 13 place callback as a Placeable at
 * offset (0, 0). Kind 14 returns an animation spec, and kinds 16 to 20 update the objects they are
 * given and then call D.E0_2.
 */
package app.live

import androidx.compose.animation.core.spring
import androidx.compose.ui.layout.Placeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Shared lambda body for several indexed list adapters, placement blocks and effect callbacks, chosen by [kind].
class IndexedItemLambda(
    private val callback: Any?,
    private val kind: Int,
    private val items: Any?,
) : (Any?) -> Any? {

    /**
     * For the index kinds, p0 must be a Number; toInt truncates it, so 2.7 reads element 2. An
     * index outside the list throws IndexOutOfBoundsException.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0, 2, 3, 6, 9, 11, 12, 15, 21, 22, 23, 24, 25, 26, 27, 28 ->
                invokeWithItem((items as List<*>)[(p0 as Number).toInt()])
            // Only this kind passes the index to the callback as well as the element.
            1 -> {
                val index = (p0 as Number).toInt()
                val item = (items as List<*>)[index]
                @Suppress("UNCHECKED_CAST")
                (callback as (Int, Any?) -> Any?).invoke(index, item)
            }
            // These kinds, and the else branch, require an ArrayList; any other List type fails
            // this cast.
            4, 5, 10 -> invokeWithItem((items as ArrayList<*>)[(p0 as Number).toInt()])
            // Kinds 7 and 8 differ only in where the layer block comes from, and both return Unit.
            7 -> {
                (p0 as Placeable.PlacementScope).placeWithLayer(
                    callback as Placeable,
                    0,
                    0,
                    layerBlock = (items as s0.m_2).z,
                )
                Unit
            }
            8 -> {
                (p0 as Placeable.PlacementScope).placeWithLayer(
                    callback as Placeable,
                    0,
                    0,
                    layerBlock = (items as s0.T).S,
                )
                Unit
            }
            13 -> {
                // The z-index comes from items, and the placement adds no layer block.
                val zIndex = (items as w.t_2).c.d()
                (p0 as Placeable.PlacementScope).place(callback as Placeable, 0, 0, zIndex)
                Unit
            }
            // Looks up stored sizes for the segment's initial and target states; a missing entry
            // leaves that size at 0L.
            14 -> {
                val segment = p0 as x.u0_2
                val scope = callback as w.k_2
                val initialState = segment.a()
                val sizeMap = scope.d
                val initialSizeState = sizeMap.g(initialState) as androidx.compose.runtime.State?
                var targetSize = 0L
                val initialSize = if (initialSizeState != null) (initialSizeState.value as h1.l_2).a else 0L
                val targetSizeState = sizeMap.g(segment.c()) as androidx.compose.runtime.State?
                if (targetSizeState != null) {
                    targetSize = (targetSizeState.value as h1.l_2).a
                }
                // If items supplies a non-null b.value, its b is called with both sizes, and a
                // non-null result is returned at once.
                val sizeTransform = (items as w.j_2).b.value as w.M_2?
                if (sizeTransform != null) {
                    val spec = sizeTransform.b.invoke(h1.l_2(initialSize), h1.l_2(targetSize)) as x.C_2?
                    if (spec != null) {
                        return spec
                    }
                }
                // Used when no spec was produced, either because b.value is null or because it
                // returned null.
                spring<Any>()
            }
            // holder.a.c runs and holder.b.value is set to true before D.E0_2 is called with code
            // 9.
            16 -> {
                val holder = callback as x.K_2
                val target = items as x.H_2
                holder.a.c(target)
                holder.b.value = true
                D.E0_2(holder, 9, target)
            }
            // UNDISPATCHED runs the block in the caller's thread until its first suspension,
            // before launch returns.
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val block = x.x0_2(items as x.y0_2, null) as suspend CoroutineScope.() -> Unit
                (callback as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = block)
                o3.s_2(1)
            }
            18 -> {
                val transition = callback as x.y0_2
                val child = items as x.y0_2
                // The child is added to transition.j before D.E0_2 is called with code 10; kind 20
                // follows the same order, using i and code 12.
                transition.j.add(child)
                D.E0_2(transition, 10, child)
            }
            19 -> D.E0_2(callback as x.y0_2, 11, items as x.t0_2)
            20 -> {
                val transition = callback as x.y0_2
                val animation = items as x.w0_2
                transition.i.add(animation)
                D.E0_2(transition, 12, animation)
            }
            else -> invokeWithItem((items as ArrayList<*>)[(p0 as Number).toInt()])
        }
    }

    /**
     * callback must take exactly one argument, and its return value becomes the result of invoke.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invokeWithItem(item: Any?): Any? {
        return (callback as (Any?) -> Any?).invoke(item)
    }
}

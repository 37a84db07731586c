package app.room

// Compose runtime lambdas that R8 merged into the MenuActionHandler class (its kinds 4 and 5, and the constructor
// that builds kind 4), moved out of MenuActionHandler.kt: the composer's change-list and slot-reader swap and the slot
// writer's source-information trace (ComposerImpl's and SlotWriter's internal fields). A copy of library code that
// nothing in the app builds; it stays out of the build.

import kotlinx.coroutines.CoroutineScope

/**
 * Maps to action 4. The fourth parameter is not kept.
 */
fun menuActionHandler(composer: Z.r_2, changeList: a0.a, reader: Z.I0_2, ignored: Z.a0_2?) =
MenuActionHandler(composer, changeList, reader, 4)

@Suppress("UNCHECKED_CAST")
fun MenuActionHandler.invokeLibraryKind(): Any? {
    when (actionId) {
            4 -> {
                // Swaps in the change list and reader, restoring both afterwards
                val changeList = argument as a0.a
                val reader = state as Z.I0_2
                val composer = callback as Z.r_2
                val writer = composer.M
                val savedList = writer.b
                // Each try pairs with a finally that undoes one swap, innermost first. Writer and
                // composer fields are therefore restored even when the body exits through an
                // exception.
                try {
                    writer.b = changeList
                    val savedReader = composer.G
                    val savedOverrides = composer.o_2
                    val savedUpdates = composer.v_3
                    // Overrides and updates are cleared only while the swapped reader is active,
                    // and are put back by the matching finally.
                    composer.o_2 = null
                    composer.v_3 = null
                    try {
                        composer.G = reader
                        val savedFlag = writer.e
                        try {
                            // The flag is held false only for the nested body.
                            writer.e = false
                            throw NullPointerException()
                        } finally {
                            writer.e = savedFlag
                        }
                    } finally {
                        composer.G = savedReader
                        composer.o_2 = savedOverrides
                        composer.v_3 = savedUpdates
                    }
                } finally {
                    writer.b = savedList
                }
            }
            5 -> {
                val writer = argument as Z.M0
                val anchor = callback as Z.a?
                if (anchor != null) {
                    // If an anchor is given, the writer is first moved by the distance between the
                    // anchor's position and writer.t.
                    writer.a(writer.c(anchor) - writer.t)
                }
                val trace: List<Any?> = g6.w_2.o(writer, null, writer.t, null)
                val offset = (S6.n_2.x0(trace) as k0.a?)?.a
                var operationTrace: List<Any?> = (state as a0.J_2).h(offset)
                // With a null offset or an empty operation trace, the list is used as returned.
                if (offset != null && operationTrace.isNotEmpty()) {
                    // The first entry takes the offset of the last frame
                    operationTrace = listOf(k0.a(null, offset)) + operationTrace.drop(1)
                }
                // Trace entries come first. For a trace ending at offset 7 and operation entries
                // [p, q], the result is trace + [k0.a(null, 7), q].
                return trace + operationTrace
            }
    }
    return Unit
}

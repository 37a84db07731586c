/*
 * Wraps a ComposableLambda as a three-argument function. The kind decides which scope type p1 must
 * be cast to and which int goes to body as its second argument. p2 must be a Composer and p3 a
 * Number. The scope value is only type-checked and is never passed to body, and every path returns
 * Unit.
 */
package app.cylara.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ComposableSwitchLambda3(
    val body: ComposableLambda,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0, 1, 2, 3, 4 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips body only when the masked bits equal exactly 16 and the composer can skip;
                // the group is skipped instead.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Worked case: changed = 17 masks to 17, so body runs even while the composer
                    // is skipping. changed = 18 masks to 16, so a skipping composer jumps to the
                    // group end instead.
                    body.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Only kind 5 passes 6 instead of 0 to body. Every kind above 5, and any
                    // negative kind, takes the else branch with a ColumnScope.
                    body.invoke(composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    body.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

}

package app.social

import androidx.compose.runtime.MutableState

/** A list row's tap (StoryItemRenderer: kind 0 a story bubble, kind 6 a platform row): puts the row's [index] into [target]. */
class IndexClickAction(private val index: Int, private val target: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (target as MutableState<Any?>).value = index
    }
}

package app.tabs

import androidx.compose.runtime.MutableState

/**
 * A segmented tab's select handler: kind 1 picks the level kind of the admin's level editor (tab 0
 * popularity, any other wealth) in [selection] and empties the typed level in [input].
 */
class SegmentTabSelector(
    private val selection: MutableState<Any?>,
    private val input: MutableState<String>,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(tab: Int) {
        when (kind) {
            1 -> {
                selection.value = tab == 0
                input.value = ""
            }
            else -> selection.value = tab
        }
    }
}

package app.actions

import app.filters.FilterChips

/** The click of one filter chip: selects [key]. */
class KeyAction(private val key: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        FilterChips.selected.value = key
    }
}

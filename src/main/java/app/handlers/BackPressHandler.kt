package app.handlers

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * MainScreen's back handler (kind 11): goes back to the last tab in the history that
 * TabSelectionCoroutine keeps, flagging the change as a back press so that it is not recorded.
 */
class BackPressHandler(
    private val history: SnapshotStateList<Int>,
    private val backPressed: MutableState<Boolean>,
    private val tabState: MutableIntState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (history.isEmpty()) return
        val previous = history.removeAt(history.lastIndex)
        backPressed.value = true
        tabState.intValue = previous
    }
}

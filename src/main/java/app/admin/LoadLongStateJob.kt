package app.admin

import androidx.compose.runtime.MutableState

/** Runs a suspend loader and stores its optional Long result in state. */
private class LoadLongStateJob(
    private val loader: suspend () -> Long?,
    private val resultState: MutableState<Long?>,
) {
    /**
     * A null loader result overwrites any value already in state.
     */
    suspend fun run() { resultState.value = loader() }
}

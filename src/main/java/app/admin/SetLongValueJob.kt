/*
 * Runs a suspending block and stores its Long result in Compose state.
 */
package app.admin

class SetLongValueJob(private val block: suspend () -> Long, private val state: androidx.compose.runtime.MutableState<Long?>) {
    suspend operator fun invoke() {
        state.value = block()
    }
}

/*
 * Runs the wrapped suspend function and returns its result unchanged.
 */
package app.room3

class SuspendForwardCoroutine(
    private val wrappedCoroutine: suspend () -> Any?
) {
    suspend fun run() = wrappedCoroutine()
}

/*
 * Wraps a suspend function so that callers get Unit, discarding its result.
 */
package app.admin

class SuspendInvoker(
    val delegate: suspend () -> Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        delegate()
    }
}

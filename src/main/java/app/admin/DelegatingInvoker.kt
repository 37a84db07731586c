/*
 * Suspends on the wrapped function and discards whatever value it returns.
 */
package app.admin

class DelegatingInvoker(private val delegate: suspend () -> Any?) {
    suspend operator fun invoke() {
        delegate()
    }
}

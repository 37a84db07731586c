/*
 * Holds a suspend block and runs it each time invoke is called.
 */
package app.admin

internal class SuspendBlockRunner(private val block: suspend () -> Unit) {
    suspend fun invoke() { block() }
}

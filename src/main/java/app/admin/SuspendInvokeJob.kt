/*
 * Runs a stored suspend lambda and discards its result.
 */
package app.admin

internal class SuspendInvokeJob(private val delegate: suspend () -> Any?) {
  suspend operator fun invoke() {
    delegate()
  }
}

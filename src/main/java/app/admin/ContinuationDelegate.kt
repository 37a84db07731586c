/*
 * Wraps a suspend lambda so it can be called through invoke, which returns the lambda's result
 * unchanged.
 */
package app.admin

class ContinuationDelegate(
    val wrapped: suspend () -> Any?,
) {
    suspend fun invoke(): Any? = wrapped()
}

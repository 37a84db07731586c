/*
 * Wraps a suspend function; invoke runs it and returns its result.
 */
package app.family

class DelegatingSuspendLambda(val delegate: suspend () -> Any?) {
    suspend fun invoke(): Any? = delegate()
}

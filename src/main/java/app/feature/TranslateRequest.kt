/*
 * Two-argument suspend callable whose kind selects the body: kind 0 translates the first argument
 * into the language code given as the second, and other kinds emit a suspend call's result into a
 * flow collector.
 */
package app.feature

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class TranslateRequest(
    private val kind: Int,
    private val source: Any?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val r = ApiErrors.executeRequest(TranslateCoroutine(source as AppState, first as String, second as String))
                // The executeRequest result is mapped down to the translated text.
                return r.map { it.text }
            }
            else -> {
                (first as FlowCollector<Any?>).emit((source as suspend (Any?) -> Any?).invoke(second))
                return Unit
            }
        }
    }
}

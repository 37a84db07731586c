/*
 * Sends a selection as a JSON object holding the kind and the id, and writes a null id as JSON
 * null rather than leaving it out.
 */
package app.avatar.render

import com.pelvalin.app.AppState
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

suspend fun selectProductCoroutine(host: AppState, kind: String, id: Long?) =
    host.api.nokaSelect(JsonObject(mapOf(
        "kind" to JsonPrimitive(kind),
        "id" to (id?.let { JsonPrimitive(it) } ?: JsonNull),
    )))

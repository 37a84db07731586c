package app.events

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/** The `data` member of a socket frame `{ data: ... }`; null when the frame has none. */
fun unwrapData(raw: Any, json: Json): JsonElement? {
    val frame = json.parseToJsonElement(raw.toString()) as? JsonObject ?: return null
    return frame["data"]?.takeUnless { it is JsonNull }
}

/** Decodes [element]; a JSON null gives null, a payload that does not fit throws. */
fun <T> Json.decodeFromJsonElementSafe(deserializer: DeserializationStrategy<T>, element: JsonElement): T? =
    if (element is JsonNull) null else decodeFromJsonElement(deserializer, element)

package admin

import kotlinx.serialization.json.JsonObject

/** The empty JSON object that the admin's org actions send as a body carrying nothing. */
val adminJson: JsonObject = JsonObject(emptyMap())

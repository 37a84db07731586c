/*
 * Wraps the given logo URL in a one-field JSON object under the key "logoUrl" and returns whatever
 * the repository API's updateAgencyJson gives back for this agency id.
 */
package app.agency

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Sends the agency's new logo URL as a JSON update.
class AgencyLogoUpdate(
    private val viewModel: AgencyViewModel,
    private val agencyId: Long,
    private val logoUrl: String,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val api = viewModel.repository.luckyApi
        // LinkedHashMap keeps insertion order for the serialized body.
        val content = LinkedHashMap<String, JsonElement>()
        content["logoUrl"] = JsonPrimitive(logoUrl)
        val body = JsonObject(content)
        return api.updateAgencyJson(agencyId, body)
    }
}

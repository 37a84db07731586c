/*
 * Sends a profile update whose JSON body holds a single field, "extraPhotos", an array of the
 * given strings in order, and returns the updated profile the API sends back.
 */
package app.social

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MeDto
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class UpdateExtraPhotos(private val viewModel: AppState, private val photos: ArrayList<String>) : suspend () -> MeDto {
  override suspend fun invoke(): MeDto {
    val body = JsonObject(mapOf("extraPhotos" to JsonArray(photos.map { JsonPrimitive(it) })))
    return viewModel.api.updateMeRaw(body)
  }

}

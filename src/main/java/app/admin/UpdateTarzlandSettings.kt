package app.admin

import com.pelvalin.app.AppState
import kotlinx.serialization.json.JsonObject

/** Sends the TarzLand settings [body] as given; only its keys change on the server. */
internal class UpdateTarzlandSettings(
    private val repository: AppState,
    private val body: JsonObject,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.api.setTarzlandAyar(body)
}

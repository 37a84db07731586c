package app.social2

import kotlinx.serialization.json.JsonObject

/** Backend’in döndürdüğü hata. */
class ApiException(
    val status: Int,
    val code: String,
    message: String,
    val retryAfterSeconds: Int?,
    val details: JsonObject?,
) : Exception(message)

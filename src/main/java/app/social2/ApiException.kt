package app.social2

import kotlinx.serialization.json.c_2

/** Backend’in döndürdüğü hata. */
class ApiException(
    val status: Int,
    val code: String,
    message: String,
    val errorCode: Int?,
    val details: c_2?,
) : Exception(message)

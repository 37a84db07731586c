package http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** Media types of the app's API bodies. */
object ApiMediaType {
    val JSON: MediaType = "application/json".toMediaType()
}

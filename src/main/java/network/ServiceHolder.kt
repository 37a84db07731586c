package network

import com.pelvalin.app.data.net.LuckyApi
import okhttp3.OkHttpClient

/** The API service with the client it runs on and the plain base client (no headers, no authenticator). */
class ServiceHolder(
    val api: LuckyApi,
    val client: OkHttpClient,
    val baseClient: OkHttpClient,
)

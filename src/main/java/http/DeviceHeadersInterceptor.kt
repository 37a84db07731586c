package http

import app.session.AuthRepository
import device.isEmulator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device headers to every API request, the same ones the token refresh sends, and the
 * stored access token when there is one.
 */
class DeviceHeadersInterceptor(
    private val clientId: String,
    private val deviceKey: String,
    private val deviceModel: String,
    private val deviceStore: AuthRepository,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("x-platform", "android")
            .header("x-app-version", "1.4.70")
            .header("x-device-id", clientId)
            .header("x-device-key", deviceKey)
            .header("x-device-emulator", if (isEmulator) "1" else "0")
            .header("User-Agent", "StreamApp/1.4.70 ($deviceModel)")
        deviceStore.getAccessToken()?.let { builder.header("Authorization", "Bearer $it") }
        return chain.proceed(builder.build())
    }
}

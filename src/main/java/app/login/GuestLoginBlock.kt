/*
 * Sends a guest login request carrying the identifier from DeviceIdProvider and returns the
 * server's AuthResponse; any error from the call reaches the caller.
 */
package app.login

import android.content.Context
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.AuthResponse
import app.session.DeviceIdProvider

/**
 * Misafir girişi isteği; cihaz kimliği istekle birlikte gönderilir.
 */
suspend fun guestLoginBlock(container: AppState, context: Context): AuthResponse {
                return container.api.guestLogin(
                    GuestLoginBody(deviceId = DeviceIdProvider.getDeviceId(context))
                )
                            }

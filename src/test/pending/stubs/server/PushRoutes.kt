/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the push-token
 * registry behind `me/push-devices` (register) and `me/push-devices/unregister`.
 */
package stubs.server

import com.pelvalin.app.data.net.PushDeviceBody
import com.pelvalin.app.data.net.PushTokenBody
import com.pelvalin.app.data.net.RegisteredDto

/** The devices each account registered for push, by token; adds its routes to [server]. */
class PushDevices(server: LuckyServer) {
    val byAccount = mutableMapOf<Long, MutableMap<String, PushDeviceBody>>()

    init {
        server.route("POST", "me/push-devices") {
            val body = body(PushDeviceBody.serializer())
            if (body.token.isBlank()) throw ErrorAnswer(400, "VALIDATION_ERROR", "token is required")
            byAccount.getOrPut(account.me.id) { mutableMapOf() }[body.token] = body
            ok(RegisteredDto.serializer(), RegisteredDto(true))
        }
        server.route("POST", "me/push-devices/unregister") {
            val removed = byAccount[account.me.id]?.remove(body(PushTokenBody.serializer()).token)
            ok(RegisteredDto.serializer(), RegisteredDto(removed != null))
        }
    }
}

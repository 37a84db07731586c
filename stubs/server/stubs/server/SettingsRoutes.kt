/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the account
 * settings behind `me/dm-settings` and the block list (`users/{id}/block`, `me/blocks`).
 */
package stubs.server

import com.pelvalin.app.data.net.BlockResponse
import com.pelvalin.app.data.net.BlockedItem
import com.pelvalin.app.data.net.BlocksResponse
import com.pelvalin.app.data.net.DmSettingsBody
import com.pelvalin.app.data.net.DmSettingsDto

internal fun LuckyServer.settingsRoutes() {
    // Per account: the saved call policy, and the ids it blocked in the order it blocked them.
    val callPolicies = mutableMapOf<Long, String>()
    val blocked = mutableMapOf<Long, LinkedHashSet<Long>>()

    route("GET", "me/dm-settings") {
        ok(DmSettingsDto.serializer(), DmSettingsDto(callPolicies[account.me.id] ?: "everyone"))
    }
    route("PATCH", "me/dm-settings") {
        val policy = body(DmSettingsBody.serializer()).callPolicy
        if (policy.isBlank()) throw ErrorAnswer(400, "VALIDATION_ERROR", "callPolicy is required")
        callPolicies[account.me.id] = policy
        ok(DmSettingsDto.serializer(), DmSettingsDto(policy))
    }
    route("POST", "users/{id}/block") {
        val target = pathId()
        if (target !in server.accounts || target == account.me.id) throw notFound()
        blocked.getOrPut(account.me.id) { LinkedHashSet() } += target
        ok(BlockResponse.serializer(), BlockResponse(true))
    }
    route("DELETE", "users/{id}/block") {
        if (blocked[account.me.id]?.remove(pathId()) != true) throw notFound()
        ok(BlockResponse.serializer(), BlockResponse(false))
    }
    route("GET", "me/blocks") {
        val items = blocked[account.me.id].orEmpty().map { id ->
            val me = server.accounts.getValue(id).me
            BlockedItem(me.id, me.displayName, me.avatarUrl)
        }
        ok(BlocksResponse.serializer(), BlocksResponse(items))
    }
}

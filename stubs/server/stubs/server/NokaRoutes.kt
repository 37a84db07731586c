/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the Noka routes — a host
 * puts the own room in Town mode (tarznoka) in one of TaRZ Town's scenes and ends it, the scene's walkers (each moves
 * over the room socket's noka.move), and each account says whether others may send its character acts.
 */
package stubs.server

import com.pelvalin.app.data.net.NokaActOffBody
import com.pelvalin.app.data.net.NokaActOffDto
import com.pelvalin.app.data.net.NokaPlayerDto
import com.pelvalin.app.data.net.NokaStartBody
import com.pelvalin.app.data.net.NokaStateDto
import com.pelvalin.app.data.net.OkResponse

/** The accounts that turned the acts off; the others take them (the socket's noka.act refuses them). */
private val actsOffs = java.util.WeakHashMap<LuckyServer, MutableSet<Long>>()
internal val LuckyServer.nokaActsOff: MutableSet<Long> get() = synchronized(actsOffs) { actsOffs.getOrPut(this) { mutableSetOf() } }

internal fun LuckyServer.nokaRoutes() {
    val actsOff = nokaActsOff

    route("POST", "rooms/{id}/tarznoka") {
        val body = body(NokaStartBody.serializer())
        if (body.scene.isBlank()) throw ErrorAnswer(400, "VALIDATION_ERROR", "scene is required")
        ownRoom().apply { startMode("tarznoka") { it }; nokaScene = body.scene; nokaPlaces.clear() }
        ok(OkResponse.serializer(), OkResponse())
    }

    // The scene of a room in Town mode and its walkers: those who moved in it, each where it last went.
    route("GET", "rooms/{id}/tarznoka") {
        val room = rooms[pathId()] ?: throw notFound()
        val players = room.nokaPlaces.map { (id, place) -> NokaPlayerDto(id, accounts[id]?.me?.displayName.orEmpty(), place.first, place.second) }
        ok(NokaStateDto.serializer(), NokaStateDto(room.detail.mode == "tarznoka", room.nokaScene ?: "lounge", players))
    }

    route("DELETE", "rooms/{id}/tarznoka") {
        ownRoom().stopMode("tarznoka")
        ok(OkResponse.serializer(), OkResponse())
    }

    route("GET", "rooms/noka-act") { ok(NokaActOffDto.serializer(), NokaActOffDto(account.me.id in actsOff)) }

    route("PUT", "rooms/noka-act") {
        val off = body(NokaActOffBody.serializer()).off
        if (off) actsOff += account.me.id else actsOff -= account.me.id
        ok(NokaActOffDto.serializer(), NokaActOffDto(off))
    }
}

package app.protocol

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** The JSON the app keeps on the device (the room's music list) is read and written through [instance]. */
class JsonCodec(private val json: Json) {
    fun <T> decode(text: String, serializer: KSerializer<T>): T = json.decodeFromString(serializer, text)

    fun <T> encode(serializer: KSerializer<T>, value: T): String = json.encodeToString(serializer, value)

    companion object {
        /** The default Json, as AppState.loadRoomTrack reads the list. */
        val instance = JsonCodec(Json)
    }
}

@file:JvmName("RoomUiStateCopy")

package app.room3

/**
 * RoomUiState's copy as the decompiled Java callers make it (Java cannot call copy$default): [args] are the values R8
 * left in the call, 71 of the first commit's 74 fields (it dropped loading, connected and one of top…moderators), then
 * its three masks; a field whose mask bit is clear takes its value, every other field keeps [s]'s. The callers hand on
 * message (RoomActionRunner), packetSent (ResetStateLambda), and the open packet, its grab result and modeBusy
 * (app.room.ViewModelCallback).
 */
fun copy(s: RoomUiState, vararg args: Any?): RoomUiState {
    val masks = args.takeLast(3).map { it as Int }
    var out = s
    for (field in 0 until 74) {
        if (masks[field / 32] and (1 shl (field % 32)) != 0) continue
        val value = args[field - when { field < 13 -> 1; field < 22 -> 2; else -> 3 }]
        out = when (field) {
            16 -> out.copy(message = value as String?)
            40 -> out.copy(openPacket = value as com.pelvalin.app.data.net.RedPacketDto?)
            41 -> out.copy(grabResult = value as com.pelvalin.app.data.net.GrabResponse?)
            44 -> out.copy(packetSent = value as Boolean)
            71 -> out.copy(modeBusy = value as Boolean)
            else -> error("RoomUiState's field $field is not handed on")
        }
    }
    return out
}

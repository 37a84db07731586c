package app.room3

import com.pelvalin.app.AppState

/** Odanın `meydan` çağrısını askıya alınabilir bir işlev olarak çalıştırır. */
class RoomJoinLambda(
    val room: AppState,
) : suspend () -> Any? {
    /**
     * Passes on whatever meydan returns, without narrowing its type.
     */
    override suspend fun invoke(): Any? = room.api.meydan()
}

package app.room3

import app.protocol.ProtoInputDecoder

/** Oda kimliğiyle sunucu çağrısını yapar ve sonucunu döndürür. */
class FetchRoomInfoJob(private val viewModel: RoomViewModel) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // Returns the fetchRoomLeaderboard result unchanged, typed as Any?.
        return ProtoInputDecoder.fetchRoomLeaderboard(viewModel.appContainer.api, viewModel.roomId)
    }
}

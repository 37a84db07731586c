/*
 * Posts the password for the view model's current room to the unlock endpoint and returns the API
 * result.
 */
package app.room3

import com.pelvalin.app.data.net.UnlockRoomBody

/** Şifreli odanın kilidini aç. */
class UnlockRoomJob(
    private val password: String,
    private val viewModel: RoomViewModel
) {
    suspend operator fun invoke() =
        viewModel.appContainer.api.unlockRoom(
            viewModel.roomId,
            UnlockRoomBody(password)
        )
}

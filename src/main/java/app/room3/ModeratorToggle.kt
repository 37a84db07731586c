/*
 * Grants or revokes a user's moderator role in the current room, returning the server's moderator
 * response either way.
 */
package app.room3

import com.pelvalin.app.data.net.AddModeratorBody
import com.pelvalin.app.data.net.ModeratorPowers
import com.pelvalin.app.data.net.ModeratorsResponse

internal class ModeratorToggle(val grant: Boolean, val viewModel: RoomViewModel, val userId: Long, val powers: ModeratorPowers) : suspend () -> ModeratorsResponse {
    override suspend fun invoke(): ModeratorsResponse = if (grant) {
        viewModel.appContainer.api.addModerator(viewModel.roomId, AddModeratorBody(userId, powers))
    } else {
        // Removal sends only the user id; powers is ignored on this path.
        viewModel.appContainer.api.removeModerator(viewModel.roomId, userId)
    }
}

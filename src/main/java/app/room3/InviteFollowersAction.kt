/*
 * Requests inviting followers to the view model's room, with scope sent in the body.
 */
package app.room3

import com.pelvalin.app.data.net.InviteScopeBody

class InviteFollowersAction(private val viewModel: RoomViewModel, private val scope: String) { suspend operator fun invoke() = viewModel.appContainer.api.inviteFollowers(viewModel.roomId, InviteScopeBody(scope)) }

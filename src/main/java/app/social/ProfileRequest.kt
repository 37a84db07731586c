/*
 * Fetches one page of the profile user's list, starting at the given cursor.
 */
package app.social

class ProfileRequest(
    private val viewModel: ProfileViewModel,
    private val cursor: String
) {
    suspend operator fun invoke(): com.pelvalin.app.data.net.FollowersResponse =
        viewModel.session.api.userList(viewModel.userId, cursor)
}

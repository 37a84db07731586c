/*
 * Calls notificationSettings on the chat view model's session API and returns its result.
 */
package app.family

class NotificationSettingsFetcher(private val viewModel: FamilyChatViewModel) {
    suspend operator fun invoke() = viewModel.session.api.notificationSettings()
}

/*
 * Calls adminSetSocialLinks on the view model's API with a body built only from the enabled flag.
 */
package app.admin

import com.pelvalin.app.data.net.AdminSocialLinksBody

class SocialLinksUpdater2(private val viewModel: ModeratorViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() = viewModel.appState.api.adminSetSocialLinks(AdminSocialLinksBody(enabled))
}

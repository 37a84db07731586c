/*
 * Grants platform moderator powers to an admin user, sending selectedRole.toPayload() inside a
 * GrantRoleBody; errors are not caught here.
 */
package app.admin

import com.pelvalin.app.data.net.AdminUser
import com.pelvalin.app.data.net.GrantRoleBody
import com.pelvalin.app.data.net.PlatformModeratorPowers

suspend fun grantRoleAction(
    viewModel: AdminViewModel,
    user: AdminUser,
    selectedRole: PlatformModeratorPowers
) = viewModel.appContainer.api.adminGrantRole(user.id, GrantRoleBody(powers = selectedRole.toPayload()))

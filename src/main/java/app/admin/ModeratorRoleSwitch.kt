package app.admin

import com.pelvalin.app.data.net.GrantRoleBody
import com.pelvalin.app.data.net.PlatformModeratorPowers

/** Seçilen kullanıcıya moderator rolünü verir ya da geri alır. Verirken seçilen yetkiler de gönderilir;
 *  ardından kullanıcı ayrıntısı yeniden yüklenir. */
suspend fun moderatorRoleSwitch(
    newRole: Boolean,
    envContainer: AdminViewModel,
    userId: Long,
    powers: PlatformModeratorPowers?
) {
    // When newRole is false, powers are ignored. When it is true, null powers send a GrantRoleBody
    // with no power list.
    val api = envContainer.appContainer.api
    if (!newRole) api.adminRevokeRole(userId, "moderator")
    else api.adminGrantRole(userId, GrantRoleBody(powers = powers?.toPayload()))
    // Runs only after the role call returns. If that call throws, the reload is skipped and the
    // error reaches the caller.
    envContainer.loadUserDetail(userId)
}

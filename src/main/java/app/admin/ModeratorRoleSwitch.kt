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

/**
 * [moderatorRoleSwitch] as a suspend block that Java hands on (ResultDispatchAction's role removal,
 * through [AdminViewModel.launchWithMessage]); [completion] is the continuation slot the decompiled
 * lambda carried, unused.
 */
class ModeratorRoleSwitch(
    private val newRole: Boolean,
    private val viewModel: AdminViewModel,
    private val userId: Long,
    private val powers: PlatformModeratorPowers?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = moderatorRoleSwitch(newRole, viewModel, userId, powers)
}

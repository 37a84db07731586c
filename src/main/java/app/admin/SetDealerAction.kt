package app.admin

import com.pelvalin.app.data.net.AdminDealerBody

/**
 * planGold is multiplied by 100 before sending, so 5 becomes 500.
 */
internal suspend fun AdminViewModel.setDealer(
    targetUserId: Long,
    planGold: Int,
    isPartnerDealer: Boolean,
) = appContainer.api.adminSetDealer(
    userId = targetUserId,
    body = AdminDealerBody(planGold = planGold * 100, verified = isPartnerDealer),
)

/*
 * Sends a dealer setting for one user; planGold 5 goes out as rateBp 500.
 */
package app.admin

import com.pelvalin.app.data.net.AdminDealerBody

internal suspend fun AdminViewModel.setDealer(
    targetUserId: Long,
    planGold: Int,
    isPartnerDealer: Boolean,
) = appContainer.api.adminSetDealer(
    targetUserId,
    AdminDealerBody(rateBp = planGold * 100, canSend = isPartnerDealer),
)

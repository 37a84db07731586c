package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ClawbackBody

/**
 * Only giftId varies per call; the body always takes ClawbackBody's defaults.
 */
suspend fun clawBackGiftsSuspend(client: AppState, giftId: Long) = client.api.adminClawBackGifts(giftId, ClawbackBody())

package app.dealer

import com.pelvalin.app.data.net.DealerPublicDto
import com.pelvalin.app.data.net.DealerRecipientDto
import com.pelvalin.app.data.net.GoldExchangeConfigDto
import com.pelvalin.app.data.net.GoldExchangeResultDto

/**
 * A failed dealer lookup sets dealerPick to null, and a successful one clears error. The flows
 * reset busy whether the request succeeds or fails.
 */
data class KazancCevirState(
    val config: GoldExchangeConfigDto?,
    val busy: Boolean,
    val error: String?,
    val done: String?,
    val recipient: DealerRecipientDto?,
    val history: List<GoldExchangeResultDto>,
    val dealers: List<DealerPublicDto>,
    val dealerPick: DealerPublicDto?,
    val incoming: List<DealerRecipientDto>,
)

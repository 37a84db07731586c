/*
 * Holds the gold screen's state as one immutable value, together with a copy function for Java
 * callers. That function builds each field either from the matching argument or, when the field's
 * bit is set in the mask, from the existing state.
 */
package app.dealer

import com.pelvalin.app.data.net.DealerPublicDto
import com.pelvalin.app.data.net.DealerRecipientDto
import com.pelvalin.app.data.net.DealerTransferDto
import com.pelvalin.app.data.net.GoldExchangeConfigDto
import com.pelvalin.app.data.net.GoldIncomingDto

/**
 * goldScreen draws nothing below the error line while config is null, and disables its buttons
 * while busy is true.
 */
data class GoldExchangeState(
    val config: GoldExchangeConfigDto?,
    val busy: Boolean,
    val error: String?,
    val done: String?,
    val recipient: DealerRecipientDto?,
    val transfers: List<DealerTransferDto>,
    val dealers: List<DealerPublicDto>,
    val dealerPick: DealerPublicDto?,
    val incoming: List<GoldIncomingDto>,
) {
    /**
     * Example: a mask of 3 (1 + 2) keeps config and busy from the state and takes every other
     * field from the arguments. A null transfers, dealers or incoming argument needs its bit set,
     * or the !! check throws.
     */
    companion object {
        /** The copy the Java callers make: a set bit in [mask] keeps that field of [state], in declaration order. */
        @JvmStatic
        fun copy(
            state: GoldExchangeState, config: GoldExchangeConfigDto?, busy: Boolean, error: String?, done: String?,
            recipient: DealerRecipientDto?, transfers: List<DealerTransferDto>?, dealers: List<DealerPublicDto>?,
            dealerPick: DealerPublicDto?, incoming: List<GoldIncomingDto>?, mask: Int,
        ): GoldExchangeState = GoldExchangeState(
            if (mask and 1 != 0) state.config else config,
            if (mask and 2 != 0) state.busy else busy,
            if (mask and 4 != 0) state.error else error,
            if (mask and 8 != 0) state.done else done,
            if (mask and 16 != 0) state.recipient else recipient,
            if (mask and 32 != 0) state.transfers else transfers!!,
            if (mask and 64 != 0) state.dealers else dealers!!,
            if (mask and 128 != 0) state.dealerPick else dealerPick,
            if (mask and 256 != 0) state.incoming else incoming!!,
        )
    }
}

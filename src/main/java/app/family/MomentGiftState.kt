/*
 * Immutable state for gift loading and sending, kept as one snapshot.
 */
package app.family

import com.pelvalin.app.data.net.GiftDto

data class MomentGiftState(
    val gifts: List<GiftDto>?,
    val loadError: String?,
    val sending: Boolean,
    val insufficient: Boolean,
    val error: String?,
)

package app.family

/**
 * Gift panel state. A null gifts value and an empty list are distinct values.
 */
data class MomentGiftState(
    val gifts: List<GiftInfo>?,
    val loadError: String?,
    val sending: Boolean,
    val insufficient: Boolean,
    val error: String?,
)

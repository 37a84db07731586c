/*
 * Immutable snapshot of a call; only phase is required, and every other field defaults to an empty
 * string, false or zero.
 */
package app.chat

data class CallState(
    val phase: String,
    val partnerName: String = "",
    val channel: String = "",
    val stub: Boolean = false,
    val pricePerMinute: Int = 0,
    val chargedMinutes: Int = 0,
)

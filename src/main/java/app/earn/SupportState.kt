/*
 * An immutable value holding support messages, daily quota figures, draft text, a sending flag and
 * a status message.
 */
package app.earn

import com.pelvalin.app.data.net.SupportMessageDto

data class SupportState(
    val loading: Boolean,
    val items: List<SupportMessageDto>,
    val remainingToday: Int?,
    val dailyLimit: Int,
    val draft: String,
    val sending: Boolean,
    val message: String?,
)

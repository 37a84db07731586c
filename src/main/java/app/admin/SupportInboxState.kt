/*
 * Holds the support inbox's status filter, tickets, busy ticket id and message.
 */
package app.admin

import com.pelvalin.app.data.net.SupportTicketDto

data class SupportInboxState(
    val status: String,
    val loading: Boolean,
    val items: List<SupportTicketDto>,
    val busyId: Long?,
    val message: String?,
)

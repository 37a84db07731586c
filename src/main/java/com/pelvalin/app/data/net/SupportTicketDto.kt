package com.pelvalin.app.data.net

/** A support message of the admin support inbox, under the name the inbox state uses. */
typealias SupportTicketDto = SupportMessageDto

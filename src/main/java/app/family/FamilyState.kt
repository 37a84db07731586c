package app.family

import com.pelvalin.app.data.net.FamilyDto

/**
 * Immutable snapshot; unlike requests, messages and messagesNext may be null.
 */
data class FamilyState(
    val family: FamilyDto?,
    val requests: List<com.pelvalin.app.data.net.FamilyRequestDto>,
    val gone: Boolean,
    val busy: Boolean,
    val message: String?,
    val messages: List<com.pelvalin.app.data.net.FamilyMessageDto>?,
    val messagesNext: Long?,
    val sendingMessage: Boolean,
)

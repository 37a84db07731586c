/*
 * Holds family data as one immutable value: the family, its requests, a message list with a paging
 * cursor, and busy and sending flags. The companion's copy builds a new value that keeps the
 * masked fields from an old one.
 */
package app.family

import com.pelvalin.app.data.net.FamilyDto

data class FamilyState(
    val family: FamilyDto?,
    val requests: List<com.pelvalin.app.data.net.FamilyRequestDto>,
    val gone: Boolean,
    val busy: Boolean,
    val message: String?,
    val messages: List<com.pelvalin.app.data.net.FamilyMessageDto>?,
    val messagesNext: Long?,
    val sendingMessage: Boolean,
) {
    /**
     * Example: mask 8 keeps s.busy and takes the other seven fields from the arguments, while mask
     * 255 returns a value equal to s. When bit 2 is clear, requests must be non-null or the !!
     * throws.
     */
    companion object {
        /** The copy the Java callers make (app.admin.DeferredStateAction): a set bit in [mask] keeps that field of [s], in order. */
        @JvmStatic
        fun copy(
            s: FamilyState, family: FamilyDto?, requests: List<com.pelvalin.app.data.net.FamilyRequestDto>?, gone: Boolean, busy: Boolean,
            message: String?, messages: List<com.pelvalin.app.data.net.FamilyMessageDto>?, messagesNext: Long?, sendingMessage: Boolean, mask: Int,
        ) = FamilyState(
            if (mask and 1 != 0) s.family else family,
            if (mask and 2 != 0) s.requests else requests!!,
            if (mask and 4 != 0) s.gone else gone,
            if (mask and 8 != 0) s.busy else busy,
            if (mask and 16 != 0) s.message else message,
            if (mask and 32 != 0) s.messages else messages,
            if (mask and 64 != 0) s.messagesNext else messagesNext,
            if (mask and 128 != 0) s.sendingMessage else sendingMessage,
        )
    }
}

package app.family

/**
 * items is nullable, so null and an empty list are separate states.
 */
data class StoreState(
    val items: List<com.pelvalin.app.data.net.StoreItemDto>?, val owned: List<String>, val tab: Int,
    val busy: Boolean, val message: String?, val needDiamonds: Boolean,
) {
    companion object {
        /** The copy the Java callers make (app.admin.SwitchStateUpdate): a set bit in [mask] keeps that field of [s], in order. */
        @JvmStatic
        fun copy(s: StoreState, items: List<com.pelvalin.app.data.net.StoreItemDto>?, owned: List<String>?, tab: Int, busy: Boolean, message: String?, needDiamonds: Boolean, mask: Int) = StoreState(
            if (mask and 1 != 0) s.items else items,
            if (mask and 2 != 0) s.owned else owned!!,
            if (mask and 4 != 0) s.tab else tab,
            if (mask and 8 != 0) s.busy else busy,
            if (mask and 16 != 0) s.message else message,
            if (mask and 32 != 0) s.needDiamonds else needDiamonds,
        )
    }
}

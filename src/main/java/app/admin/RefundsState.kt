package app.admin

import com.pelvalin.app.data.net.AdminRefundsView

/**
 * All fields are vals, so updates go through copy().
 */
data class RefundsState(
    val loading: Boolean,
    val view: AdminRefundsView,
    val section: Int,
    val message: String?,
    val busy: Boolean
) {
    companion object {
        /** The copy the Java callers make (SwitchStateUpdate): a set bit in [mask] keeps that field of [s]; no caller changes loading. */
        @JvmStatic
        fun copy(s: RefundsState, view: AdminRefundsView?, section: Int, message: String?, busy: Boolean, mask: Int): RefundsState = RefundsState(
            s.loading,
            if (mask and 2 != 0) s.view else view!!,
            if (mask and 4 != 0) s.section else section,
            if (mask and 8 != 0) s.message else message,
            if (mask and 16 != 0) s.busy else busy,
        )
    }
}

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
)

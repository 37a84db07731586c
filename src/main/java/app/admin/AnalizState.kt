/*
 * Holds the analysis screen's period, loading flag, fetched data, list value and message.
 */
package app.admin

import com.pelvalin.app.data.net.AnalizDto

data class AnalizState(
    val donem: String,
    val loading: Boolean,
    val veri: AnalizDto?,
    val liste: Int,
    val message: String?,
)

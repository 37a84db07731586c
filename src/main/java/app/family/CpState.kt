/*
 * Holds the caller's MyCpResponse, a board list, a busy flag and a message.
 */
package app.family

import com.pelvalin.app.data.net.MyCpResponse

data class CpState(
    val mine: MyCpResponse?,
    val board: List<Any?>,
    val busy: Boolean,
    val message: String?,
)

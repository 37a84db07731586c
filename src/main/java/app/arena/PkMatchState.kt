/*
 * Immutable match snapshot with red and blue values, last sequence number and optional winner and
 * MVP ids.
 */
package app.arena

data class PkMatchState(
    val matchId: Long, val phase: CountdownState, val size: Int,
    val countdownEndsAtLocal: Long, val endsAtLocal: Long,
    val red: Long, val blue: Long,
    val lastSeq: Long,
    val winner: String? = null,
    val mvpAttackerId: Long? = null,
    val mvpSenderId: Long? = null,
) { val isActive: Boolean get() = phase != CountdownState.ENDED }

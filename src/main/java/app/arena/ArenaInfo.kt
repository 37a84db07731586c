/*
 * Immutable snapshot of one match's phase, timing, winner and MVP attacker.
 */
package app.arena

data class ArenaInfo(
    val matchId: Long,
    val phase: CountdownState,
    val size: Int,
    val countdownEndsAtLocal: Long,
    val endsAtLocal: Long,
    val winner: String?,
    val mvpAttackerId: Long?,
)

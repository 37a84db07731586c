package app.arena

// The arena screen (GameComposablesKt) names the match, its seats and layout as below; they are
// the arena classes of the room's PK state.
typealias PkMatch = ArenaInfo
typealias PkStatus = CountdownState
typealias PkSeat = SeatSlice
typealias PkTeam = BannerTeam
typealias ArenaLayout = PkAnimationState

val SeatSlice.index: Int get() = seatIndex
val SeatSlice.score: Long get() = giftDiamonds
val SeatSlice.locked: Boolean get() = isLocked

val ArenaInfo.id: Long get() = matchId
val ArenaInfo.status: CountdownState get() = phase
val ArenaInfo.teamSize: Int get() = size
/** When the countdown ends (elapsed time); null while the match has none. */
val ArenaInfo.startsAt: Long? get() = countdownEndsAtLocal.takeIf { it > 0L }
/** When the match ends (elapsed time); null while it is not set. */
val ArenaInfo.endsAt: Long? get() = endsAtLocal.takeIf { it > 0L }
val ArenaInfo.duration: Long get() = endsAtLocal - countdownEndsAtLocal

/** The arena's view of the room's match ([ArenaInfo]: the same fields without the scores, which ScoreSync reads). */
val PkMatchState.arenaInfo: ArenaInfo
    get() = ArenaInfo(matchId, phase, size, countdownEndsAtLocal, endsAtLocal, winner, mvpAttackerId)

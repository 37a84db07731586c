package app.crypto

/** The base of the state options: ActiveState, ClosedState, IdleState, OpenState, PausedState, ProfileState, ResumedState, CustomOption. */
abstract class KeyOption

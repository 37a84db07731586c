package messenger

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The messenger's badge, written from `app.room.StateResetAction`'s default kind: where a pending value is
 * cleared, the badge is set back to 1.
 */
object BadgeLocals {
    @JvmField
    val badgeState: MutableState<Int> = mutableStateOf(1)

    @JvmField
    val badgeLocal: MutableState<Int> = badgeState
}

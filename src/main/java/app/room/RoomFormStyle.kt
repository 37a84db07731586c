package app.room

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Written from `app.admin.ActionRunner`: kind 9 (the gift bar's send) reads [roomFormStyle] before it submits the
 * form, kind 10 raises the battle flag through [setBattleFlag] before it loads the rankings.
 */
val roomFormStyle: TextStyle = TextStyle(fontSize = 14.sp)

fun setBattleFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

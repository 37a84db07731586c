/*
 * Opens the noka room by passing the state, context, navigator and room name to nokaOdamiAc, with
 * a lambda that calls vm.onRoomOpened.
 */
package app.room3

import android.content.Context
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.ui.room.noka.nokaOdamiAc

/** Noka odasını açar. */
suspend fun pkSeatCoroutine(
    s: AppState,
    ctx: Context,
    nav: AppNavigator,
    odaAdi: String,
    vm: RoomViewModel
) {
    nokaOdamiAc(s, ctx, nav, odaAdi) { vm.onRoomOpened() }
}

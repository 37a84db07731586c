package app.room3

import com.pelvalin.app.data.net.ApiErrors

/** 20 saniye bekler, ardindan roket durumunu ceker ve alinabildiyse yayinlar. */
internal suspend fun rocketStatePoller(viewModel: RoomViewModel) {
    kotlinx.coroutines.delay(20_000L)
    // On a failed or null fetch, rocketState keeps its previous value.
    val state = ApiErrors.get { roomRocketFetch(viewModel) }.getOrNull() ?: return
    viewModel.rocketState.value = state
}

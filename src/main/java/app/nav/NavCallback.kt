/*
 * Packages one no-argument action as a Function0 so it can be passed wherever a Unit lambda is
 * expected. invoke dispatches on kind to a navigator method, a route string on the navigator's
 * inner controller, or a view-model call. The receiver's type is never checked up front; each
 * branch casts it only when invoked, so kind must agree with what the receiver actually is.
 */
package app.nav

import app.feed.PlanetViewModel
import kotlinx.coroutines.flow.update

// Bound action on a navigator or view model; [kind] selects the action.
internal class NavCallback(
    private val receiver: Any,
    val kind: Int,
) : Function0<Unit> {
    /**
     * Casts on every access, so a receiver that is not an AppNavigator throws ClassCastException
     * only when a navigator kind runs.
     */
    private val navigator: AppNavigator get() = receiver as AppNavigator
    /**
     * Only kinds 10, 12 and 15 read this cast, so only they need a PlanetViewModel receiver.
     */
    private val viewModel: PlanetViewModel get() = receiver as PlanetViewModel

    override fun invoke() {
        when (kind) {
            0 -> navigator.goBack()
            1 -> navigator.goBack()
            2 -> navigator.goBack()
            3 -> navigator.goBack()
            4 -> navigator.goBack()
            5 -> navigator.navigator.navigate("messages/pelvalin")
            6 -> navigator.openAgency()
            7 -> navigator.openAgency()
            8 -> navigator.openSection()
            9 -> navigator.openKyc()
            // Clears the message by copying the current state with message set to null; update
            // retries the copy if the state changes meanwhile.
            10 -> viewModel.mutableState.update { it.copy(message = null) }
            12 -> viewModel.fetchPlanets()
            13 -> navigator.openWallet()
            11 -> navigator.navigator.navigate("search")
            14 -> navigator.openProfileEdit()
            15 -> viewModel.fetchPlanets()
            16 -> navigator.openProfileEdit()
            17 -> {
                val controller = navigator.navigator
                // Before showing welcome, pops every destination up to and including the graph
                // root, so back cannot return to earlier screens.
                controller.navigate("welcome") {
                    popUpTo(controller.graph.id) { inclusive = true }
                }
            }
            18 -> navigator.openRecharge()
            19 -> navigator.openWallet()
            20 -> navigator.navigator.navigate("tasks")
            21 -> navigator.navigator.navigate("notifications")
            22 -> navigator.navigator.navigate("blocked")
            23 -> navigator.navigator.navigate("support")
            24 -> navigator.navigator.navigate("settings")
            25 -> navigator.navigator.navigate("earnings")
            26 -> navigator.navigator.navigate("gifts/history")
            27 -> navigator.navigator.navigate("host/center")
            28 -> navigator.openKyc()
            else -> navigator.openAgency()
        }
    }
}

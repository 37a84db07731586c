package app.nav

import app.feed.PlanetViewModel
import kotlinx.coroutines.flow.update

// Bound action on a navigator or view model; [kind] selects the action.
internal class NavCallback(
    private val receiver: Any,
    val kind: Int,
) : Function0<Unit> {
    /**
     * The receiver is cast on every use, so a receiver of the wrong type throws ClassCastException
     * when invoked.
     */
    private val navigator: AppNavigator get() = receiver as AppNavigator
    /**
     * Only kinds 10, 12 and 15 need a PlanetViewModel; every other kind needs an AppNavigator.
     */
    private val viewModel: PlanetViewModel get() = receiver as PlanetViewModel

    override fun invoke() {
        // Branches match by value, so order is irrelevant; unlisted kinds open the agency.
        when (kind) {
            0 -> navigator.back()
            1 -> navigator.back()
            2 -> navigator.back()
            3 -> navigator.back()
            4 -> navigator.back()
            5 -> navigator.navController.navigate("messages/pelvalin")
            6 -> navigator.openAgency()
            7 -> navigator.openAgency()
            8 -> navigator.openSection()
            9 -> navigator.openKyc()
            10 -> viewModel.state.update { it.copy(message = null) }
            12 -> viewModel.load()
            13 -> navigator.openWallet()
            11 -> navigator.navController.navigate("search")
            14 -> navigator.openEditProfile()
            15 -> viewModel.load()
            16 -> navigator.openEditProfile()
            17 -> {
                val controller = navigator.navController
                // Popping up to the graph id inclusively empties the back stack, so back cannot
                // return past "welcome".
                controller.navigate("welcome") {
                    popUpTo(controller.graph.id) { inclusive = true }
                }
            }
            18 -> navigator.openRecharge()
            19 -> navigator.openWallet()
            20 -> navigator.navController.navigate("tasks")
            21 -> navigator.navController.navigate("notifications")
            22 -> navigator.navController.navigate("blocked")
            23 -> navigator.navController.navigate("support")
            24 -> navigator.navController.navigate("settings")
            25 -> navigator.navController.navigate("earnings")
            26 -> navigator.navController.navigate("gifts/history")
            27 -> navigator.navController.navigate("host/center")
            28 -> navigator.openKyc()
            else -> navigator.openAgency()
        }
    }
}

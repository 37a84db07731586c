package app.nav

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation callback. Kind 0 fills in the navigation options used for the
 * main route; any other kind navigates to the given route with those options.
 */
class NavigateAction(
    val navigator: NavHostController,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {

            0 -> {
                // Kind 0 needs a NavOptionsBuilder; any other value type throws ClassCastException.
                val builder = value as NavOptionsBuilder
                builder.popUpTo(navigator.graph.id) { inclusive = true }
                builder.launchSingleTop = true
            }

            else -> {
                // Other kinds need a route string and reuse kind 0 for its options.
                navigator.navigate(value as String, NavigateAction(navigator, 0))
            }

        }
    }
}

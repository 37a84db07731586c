package app.nav

import n3.B_2
import n3.F_2

/**
 * Navigation callback. Kind 0 fills in the navigation options used for the
 * main route; any other kind navigates to the given route with those options.
 */
class NavigateAction(
    val navigator: B_2,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {

            0 -> {
                // Kind 0 needs an F_2 builder; any other value type throws ClassCastException.
                val builder = value as F_2
                builder.d = navigator.i().q
                builder.f = false
                builder.f = true
                builder.g = false
                builder.b = true
            }

            else -> {
                // Other kinds need a route string and reuse kind 0 for its options.
                navigator.m(NavigateAction(navigator, 0), value as String)
            }

        }
    }
}

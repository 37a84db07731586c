/*
 * Lets Kotlin code read the content lambda a navigation-compose destination carries, which Java
 * can reach through the internal member's module-suffixed name.
 */
package app.ui.screen;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The content a composable() route registered, which navigation-compose keeps module-internal. */
final class NavDestinations {
    /**
     * Holds only a static accessor, so it is never instantiated.
     */
    private NavDestinations() {
    }

    static Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> content(ComposeNavigator.Destination destination) {
        return destination.getContent$navigation_compose_release();
    }
}

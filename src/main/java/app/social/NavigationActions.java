/*
 * Packs several navigation steps into one Function0 type, with kind picking the step taken on the
 * shared AppNavigator. Some kinds share a target: 1 and 7 go to agency, and 2 and 6 go to family.
 * Kinds 3 and 4 drive the NavHostController directly instead of the navigator's own helpers.
 */
package app.social;

import app.nav.AppNavigator;
import app.nav.NavigateAction;

public final class NavigationActions implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final AppNavigator callbacks;

    public NavigationActions(AppNavigator callbacks, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AppNavigator callbacks = this.callbacks;
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.MutableState sheetA = SheetFlags.sheetVisibleA;
                    Boolean bool = Boolean.FALSE;
                    // The A sheet is hidden before going back, so it is not left showing on the
                    // screen underneath.
                    sheetA.setValue(bool);
                    callbacks.goBack();
                    return unit;
                }
            case 1:
                callbacks.navigate("agency");
                return unit;
            case 2:
                callbacks.navigate("family");
                return unit;
            case 3:
                // With null options and null extras, the route is pushed as a plain navigation.
                callbacks.getNavigator().navigate("store/ozel-id", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return unit;
            case 4:
                {
                    androidx.navigation.NavHostController navController = callbacks.getNavigator();
                    // welcome is navigated to first, with NavigateAction(navController, 0) as its
                    // options block, and register is then pushed on top of it.
                    navController.navigate("welcome", new NavigateAction(navController, 0));
                    callbacks.getNavigator().navigate("register", (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                    return unit;
                }
            case 5:
                // Kind 5 opens tab 0 and the default opens tab 4. Both indices go to openTab
                // unchanged.
                callbacks.openTab(0);
                return unit;
            case 6:
                callbacks.navigate("family");
                return unit;
            case 7:
                callbacks.navigate("agency");
                return unit;
            case 8:
                callbacks.exit();
                return unit;
            // Covers 9 and every value outside 0 to 8.
            default:
                callbacks.openTab(4);
                return unit;
        }
    }
}

package com.pelvalin.app.ui.room.noka;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.nav.AppNavigator;

import com.pelvalin.app.AppState;

/**
 * The TaRZLand hub's restart (route "tarzland"), as the search's ScreenContentLambda kind 6 calls it: the stored
 * flags and the composer, its result handed back; it recomposes TarzLandMerkezScreen.
 */
public final class LandCenterKt {
    private LandCenterKt() {
    }

    public static kotlin.Unit landCenterScreen(AppState state, AppNavigator navigator, int changed, Composer composer, int ignored) {
        TarzLandMerkezKt.TarzLandMerkezScreen(state, navigator, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

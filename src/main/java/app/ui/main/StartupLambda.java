/*
 * Click-style callback built in two shapes, told apart by variant: variant 0 drives an onboarding
 * pager, either paging forward or closing it and launching FamilyChatController, and variant 1
 * either sets a flag or starts the alistirma action through launchAction. Each constructor fixes
 * the variant and what the two shared Object fields hold, and invoke casts them back, so a field
 * is valid only for the branch its constructor chose.
 */
package app.ui.main;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.content.SharedPreferences;
import app.nav.AppNavigator;
import app.okey.OkeySalonUiKt;
import com.pelvalin.app.AppState;

public final class StartupLambda implements Function0 {
    public final int variant;
    public final boolean enabled;
    public final CoroutineScope scope;
    /**
     * Holds a PagerState under variant 0 and a MutableState under variant 1; casting it under the
     * other variant throws ClassCastException.
     */
    public final Object pagerOrState;
    /**
     * Holds SharedPreferences under variant 0 and a Context under variant 1.
     */
    public final Object prefsOrContext;
    public final MutableState flagState;
    public final AppState appState;
    public final AppNavigator appNavigator;

    /**
     * Variant 0 constructor; enabled chooses between paging forward (false) and finishing (true).
     */
    public StartupLambda(boolean enabled, CoroutineScope scope, PagerState pagerState, SharedPreferences sharedPreferences, MutableState flagState, AppState appState, AppNavigator appNavigator) {
        this.variant = 0;
        this.enabled = enabled;
        this.scope = scope;
        this.pagerOrState = pagerState;
        this.prefsOrContext = sharedPreferences;
        this.flagState = flagState;
        this.appState = appState;
        this.appNavigator = appNavigator;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Before the last page, the pager only moves on (PagerNextCoroutine).
                if (!this.enabled) {
                    PagerState pagerState = (PagerState) this.pagerOrState;
                    Function2 nextPage = (scope, continuation) -> PagerNextCoroutineKt.PagerNextCoroutine(MainNavScreens.INSTANCE, pagerState, (Continuation) continuation);
                    // Launched without joining, so invoke returns before the page change
                    // completes.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, nextPage);
                } else {
                    SharedPreferences sharedPreferences = (SharedPreferences) this.prefsOrContext;
                    MutableState mutableState = this.flagState;
                    // The onboarding is closed (kapat) before FamilyChatController is launched, so the
                    // seen mark is written first.
                    OnboardingCloseKt.kapat(sharedPreferences, mutableState);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FamilyChatController(this.appState, this.appNavigator, null));
                }
                return Unit.INSTANCE;
            default:
                // Here enabled true only raises flagState; false starts the action with fixed
                // arguments and leaves the flag untouched.
                if (this.enabled) {
                    this.flagState.setValue(Boolean.TRUE);
                } else {
                    OkeySalonUiKt.launchAction(this.appState, this.scope, (MutableState) this.pagerOrState, this.appNavigator, (Context) this.prefsOrContext, "alistirma", 0L, false);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 constructor; flagState comes second and the pager-or-state value fifth, unlike the
     * variant 0 order.
     */
    public StartupLambda(boolean enabled, MutableState flagState, AppState appState, CoroutineScope scope, MutableState state, AppNavigator appNavigator, Context context) {
        this.variant = 1;
        this.enabled = enabled;
        this.flagState = flagState;
        this.appState = appState;
        this.scope = scope;
        this.pagerOrState = state;
        this.appNavigator = appNavigator;
        this.prefsOrContext = context;
    }
}

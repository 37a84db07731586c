/*
 * Click action that hides something by setting a visible state to false. Then, unless a load is
 * already running, it marks loading true and launches one load coroutine in the captured scope.
 * Kind 0 runs an EmulatorLogin and every other kind runs a GuestLoginSettingsLoad; both get the
 * session, false, and the data, error and loading states.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ToggleLoadAction implements Function0 {

    public final int kind;
    public final MutableState visibleState;
    public final CoroutineScope scope;
    /**
     * Guards against overlapping loads: it is set true here before the launch and handed to the
     * loader as its last argument.
     */
    public final MutableState loadingState;
    public final AppState session;
    public final MutableState dataState;
    public final MutableState errorState;

    public ToggleLoadAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, AppState appState, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.visibleState = mutableState;
        this.scope = coroutineScope;
        this.loadingState = mutableState2;
        this.session = appState;
        this.dataState = mutableState3;
        this.errorState = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Hiding happens first and unconditionally, so a click while loading still hides
                // but starts nothing.
                this.visibleState.setValue(Boolean.FALSE);
                MutableState mutableState = this.loadingState;
                AppState appState = this.session;
                MutableState mutableState2 = this.dataState;
                // Start loading only if no load is already running.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    // Set before the launch, so a second click that arrives before the coroutine
                    // starts already sees true and does nothing.
                    mutableState.setValue(Boolean.TRUE);
                    CoroutineScope coroutineScope = this.scope;
                    // The lambda ignores its receiver and builds a fresh EmulatorLogin on each
                    // run; EmptyCoroutineContext keeps the scope's own context.
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> new EmulatorLogin(appState, false, mutableState2, this.errorState, mutableState).invoke(c));
                }
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                MutableState mutableState3 = this.loadingState;
                AppState appState2 = this.session;
                MutableState mutableState4 = this.dataState;
                // Same guard as kind 0: with loading already true, only the hide happens.
                if (!((Boolean) mutableState3.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.TRUE);
                    CoroutineScope coroutineScope2 = this.scope;
                    // Identical to kind 0 except that the loader is GuestLoginSettingsLoad.
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> new GuestLoginSettingsLoad(appState2, false, mutableState4, this.errorState, mutableState3).invoke(c));
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * A no-argument handler that starts a refresh coroutine in the captured scope and returns at once
 * without waiting for it. Kind 0 builds a MeydanRefresher and any other kind an ArenaRefresher,
 * each from the app state, flag and state holder, and launches it with an empty extra context and
 * default start.
 */
package app.room3;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedLaunchLambda implements Function0 {
    public final CoroutineScope scope;
    public final AppState context;
    public final boolean flag;
    public final MutableState state;
    /**
     * Chooses the refresher; only 0 selects MeydanRefresher.
     */
    public final int kind;

    public ScopedLaunchLambda(CoroutineScope coroutineScope, AppState appState, boolean z, MutableState stateHolder, int n) {
        this.kind = n;
        this.scope = coroutineScope;
        this.context = appState;
        this.flag = z;
        this.state = stateHolder;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                CoroutineScope coroutineScope = this.scope;
                AppState appState = this.context;
                MutableState holder = this.state; boolean flag = this.flag;
                MeydanRefresher refresher = new MeydanRefresher(appState, flag, holder);
                // The MeydanRefresher is wrapped in a block that calls its run with the
                // coroutine's continuation, while the ArenaRefresher below is passed as the block
                // itself.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> refresher.run((Continuation) c));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope = this.scope;
                AppState appState = this.context;
                MutableState holder = this.state; boolean flag = this.flag;
                ArenaRefresher refresher = new ArenaRefresher(appState, flag, holder);
                // Each invoke launches a new coroutine; none is cancelled here.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, refresher);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Action that clears one Compose state holder and then starts frameUpdate in a new coroutine on
 * the given scope. It hands frameUpdate every captured value, including the scope itself and four
 * further state holders. invoke returns Unit at once and does not wait for the coroutine.
 */
package app.admin;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.CerceveYonetimDto;

public final class ResetAndLaunchAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState stateHolder;
    public final AppState agency;
    public final CerceveYonetimDto dto;
    public final Long userId;
    public final int flags;
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;
    public final androidx.compose.runtime.MutableState stateC;
    public final androidx.compose.runtime.MutableState stateD;

    public ResetAndLaunchAction(final kotlinx.coroutines.CoroutineScope scope, final androidx.compose.runtime.MutableState stateHolder, final AppState agency, final CerceveYonetimDto dto, final Long userId, final int flags, final androidx.compose.runtime.MutableState stateA, final androidx.compose.runtime.MutableState stateB, final androidx.compose.runtime.MutableState stateC, final androidx.compose.runtime.MutableState stateD) {
        this.scope = scope;
        this.stateHolder = stateHolder;
        this.agency = agency;
        this.dto = dto;
        this.userId = userId;
        this.flags = flags;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke() {
        // This runs synchronously before the launch, so stateHolder already holds null when
        // frameUpdate begins.
        stateHolder.setValue(null);
        // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT schedules the
        // body right away. c is the continuation that frameUpdate runs under.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> FrameUpdateKt.frameUpdate(this.agency, this.dto, this.userId, this.flags, this.stateA, this.stateB, this.scope, this.stateC, this.stateD, c));
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Copies a value from a MeydanDto held in Compose state onto the AppState from a coroutine: the
 * dto's getRoomId result is written to host.lastSyncTime. invoke makes a fresh instance and runs
 * the body at once, without suspending.
 */
package app.room3;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.MeydanDto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncMeydanLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppState host;
    public final MutableState dtoState;

    /**
     * The parameters come as host then state, but the fields are assigned state first. create
     * keeps the host-first order when it copies.
     */
    public SyncMeydanLambda(AppState appState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.dtoState = mutableState;
        this.host = appState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncMeydanLambda(this.host, this.dtoState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SyncMeydanLambda syncMeydanLambda = (SyncMeydanLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        syncMeydanLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MeydanDto meydanDto = (MeydanDto) this.dtoState.getValue();
        // A null dto leaves lastSyncTime as it was, so nothing is reset before the first dto
        // arrives.
        if (meydanDto != null) {
            this.host.lastSyncTime = meydanDto.getRoomId();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Forwards a chosen user to the view model from a coroutine. It reads the RoomTarget held in a
 * MutableState and calls RoomViewModel.selectUser with that target's user id. invoke creates a
 * fresh instance and runs the body at once, and the body never suspends.
 */
package app.room3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadUserIdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState userState;
    public final RoomViewModel viewModel;

    public LoadUserIdLambda(RoomViewModel roomViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = roomViewModel;
        this.userState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadUserIdLambda(this.viewModel, this.userState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadUserIdLambda loadUserIdLambda = (LoadUserIdLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadUserIdLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The state's value must be a RoomTarget or null, or the cast throws.
        RoomTarget roomTarget = (RoomTarget) this.userState.getValue();
        // A null target becomes selectUser(null), so an empty state still reaches the view model
        // instead of being skipped.
        this.viewModel.selectUser(roomTarget != null ? roomTarget.getUserId() : null);
        return Unit.INSTANCE;
    }
}

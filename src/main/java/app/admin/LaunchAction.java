/*
 * A callback with three forms, each of which sets a MutableState and launches a suspend job in the
 * captured scope. The constructor that is called fixes `$r8$classId`. Form 0 sets the state true
 * and runs DeleteFamilyChatMessageAction. Form 1 sets it false, sets the success state true and
 * runs ClawbackContinuation. Form 2 sets the state true and runs SendGiftJob, but only when a
 * NokaUrunYonetimDto was given.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.NokaUrunYonetimDto;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.json.Json;

public final class LaunchAction implements Function0 {
    public final AppState $context;
    public final long $id;
    public final int $r8$classId;
    public final CoroutineScope scope;
    public final MutableState state;
    public final MutableState $successState;
    public final MutableState $errorState;
    /**
     * This holds either a MutableState (forms 0 and 1) or a NokaUrunYonetimDto (form 2), which is
     * why it is typed Object and cast in each branch.
     */
    public final Object $state;

    /**
     * The constructor that takes the dto first always yields form 2.
     */
    public LaunchAction(NokaUrunYonetimDto nokaUrunYonetimDto, CoroutineScope coroutineScope, MutableState state, AppState appState, long id, MutableState successState, MutableState errorState) {
        this.$r8$classId = 2;
        this.scope = coroutineScope;
        this.state = state;
        this.$context = appState;
        this.$id = id;
        this.$successState = successState;
        this.$errorState = errorState;
        this.$state = nokaUrunYonetimDto;
    }

    /**
     * This constructor and the next take the same types in a different order, so the argument
     * order alone decides the form. With successState third you get form 1, and with AppState
     * third you get form 0.
     */
    public LaunchAction(CoroutineScope coroutineScope, MutableState state, MutableState successState, AppState appState, long id, MutableState errorState, MutableState targetState) {
        this.$r8$classId = 1;
        this.scope = coroutineScope;
        this.state = state;
        this.$successState = successState;
        this.$context = appState;
        this.$id = id;
        this.$errorState = errorState;
        this.$state = targetState;
    }

    public LaunchAction(CoroutineScope coroutineScope, MutableState state, AppState appState, long id, MutableState successState, MutableState errorState, MutableState targetState) {
        this.$r8$classId = 0;
        this.scope = coroutineScope;
        this.state = state;
        this.$context = appState;
        this.$id = id;
        this.$successState = successState;
        this.$errorState = errorState;
        this.$state = targetState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        Object target = this.$state;
        switch (this.$r8$classId) {
            case 0: {
                Json json = AdminScreens.json;
                this.state.setValue(Boolean.TRUE);
                // The job receives the context, the id, the three states and the target cast back
                // to MutableState. It is built inside the launched block and invoked with that
                // block's continuation.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, c) -> new DeleteFamilyChatMessageAction(this.$context, this.$id, this.state, this.$successState, this.$errorState, (MutableState) target, null).invoke(c));
                return unit;
            }
            case 1: {
                MutableState currentState = this.state;
                Object refundReasons = AdminRefundScreensKt.refundReasons;
                // Here the first state is turned off and the success state on before the job runs,
                // the reverse of form 0. Both values are therefore in place when launch returns.
                currentState.setValue(Boolean.FALSE);
                this.$successState.setValue(Boolean.TRUE);
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, c) -> new ClawbackContinuation(this.$context, this.$id, this.$successState, this.$errorState, (MutableState) target, null).invoke(c));
                return unit;
            }
            default:
                // The cast succeeds for null, so a form built with no product reaches the check
                // below instead of failing here.
                NokaUrunYonetimDto nokaUrunYonetimDto = (NokaUrunYonetimDto) target;
                // nothing to do until a product is chosen
                if (nokaUrunYonetimDto != null) {
                    this.state.setValue(Boolean.TRUE);
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, c) -> new SendGiftJob(this.$context, this.$id, nokaUrunYonetimDto, this.$successState, this.state, this.$errorState, null).invoke(c));
                    return unit;
                }
                return unit;
        }
    }
}

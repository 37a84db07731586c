/*
 * Click handler that switches modeState to "kayit" and then launches AddProductCoroutine in the
 * given scope with the callback, the AppState and ten MutableStates.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class RegisterLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState modeState;
    public final Function1 onResult;
    public final AppState appState;
    public final MutableState firstInput;
    public final MutableState secondInput;
    public final MutableState thirdInput;
    public final MutableState fourthInput;
    public final MutableState fifthInput;
    public final MutableState sixthInput;
    public final MutableState seventhInput;
    public final MutableState eighthInput;
    public final MutableState ninthInput;

    /**
     * The constructor takes the scope, modeState, onResult and AppState, then the nine inputs in
     * order.
     */
    public RegisterLaunchAction(CoroutineScope coroutineScope, MutableState mutableState, Function1 function1, AppState appState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10) {
        this.scope = coroutineScope;
        this.modeState = mutableState;
        this.onResult = function1;
        this.appState = appState;
        this.firstInput = mutableState2;
        this.secondInput = mutableState3;
        this.thirdInput = mutableState4;
        this.fourthInput = mutableState5;
        this.fifthInput = mutableState6;
        this.sixthInput = mutableState7;
        this.seventhInput = mutableState8;
        this.eighthInput = mutableState9;
        this.ninthInput = mutableState10;
    }

    @Override
    public final Object invoke() {
        // The mode is written before launch, so it already reads "kayit" when the coroutine
        // starts. The coroutine also receives modeState itself.
        this.modeState.setValue("kayit");
        // The argument order differs from the field order: onResult comes first, ahead of the
        // AppState, and modeState is passed after eighthInput and before ninthInput. Keep this in
        // step with AddProductCoroutine's parameter list when changing either.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> AddProductCoroutineKt.AddProductCoroutine(this.onResult, this.appState, this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, this.fifthInput, this.sixthInput, this.seventhInput, this.eighthInput, this.modeState, this.ninthInput, c));
        return Unit.INSTANCE;
    }
}

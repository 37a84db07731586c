package app.family;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.social.LazyListContent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pointer input handler that runs a gesture detector. Its handler is built over the pointer scope,
 * scopeState and the first two states, and it writes targetState through ValueSetter.
 */
public final class PointerGestureHandler implements PointerInputEventHandler {

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState targetState;

    public final androidx.compose.runtime.MutableFloatState scopeState;

    public PointerGestureHandler(androidx.compose.runtime.MutableFloatState scopeState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.scopeState = scopeState;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.targetState = mutableState3;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        androidx.compose.runtime.MutableFloatState scopeState = this.scopeState;
        LazyListContent lazyListContent = new LazyListContent((Object) pointerInputScope, (Object) scopeState, this.firstState, this.secondState, 15);
        ValueSetter valueSetter = new ValueSetter(13, this.targetState);
        // The call may suspend. The suspension marker is passed back so the coroutine can resume
        // later, and any other result becomes Unit.
        // R8's A.x1_2.d is detectTapGestures$default; mask 6 leaves the long press and the press at their defaults
        // (none, and a press that does nothing).
        Object result = TapGestureDetectorKt.detectTapGestures(pointerInputScope, (kotlin.jvm.functions.Function1) lazyListContent, null, (press, offset, cont) -> Unit.INSTANCE, (kotlin.jvm.functions.Function1) valueSetter, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

package app.family;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.image.painter.LambdaDispatcher;
import app.room.SwitchCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

// Tap handler; kind selects which callback receives the taps
public final class GestureDispatchHandler implements PointerInputEventHandler {

    public final Object first;

    public final int kind;

    public final Object second;

    /**
     * first and second are untyped and must match kind. Kind 0 needs two Function0 callbacks. Any
     * other kind needs the types cast in the default branch, or the cast throws.
     */
    public GestureDispatchHandler(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // R8's A.x1_2.d is detectTapGestures$default; mask 7 leaves the double tap, the long press and the press at
                // their defaults (none, none, and a press that does nothing).
                Object result = TapGestureDetectorKt.detectTapGestures(pointerInputScope, null, null, (press, offset, cont) -> Unit.INSTANCE, (kotlin.jvm.functions.Function1) new LambdaDispatcher(pointerInputScope, (Function0) this.first, (Function0) this.second, 25), continuation);
                // Non-suspended results become Unit. Only the suspension marker is passed through
                // so the coroutine can resume.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 takes this branch, not only kind 1.
                Object result2 = TapGestureDetectorKt.detectTapGestures(pointerInputScope, null, null, (press, offset, cont) -> Unit.INSTANCE, (kotlin.jvm.functions.Function1) new SwitchCallback((FocusManager) this.first, 28, (SoftwareKeyboardController) this.second), continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result2;
                }
                return Unit.INSTANCE;
        }
    }
}

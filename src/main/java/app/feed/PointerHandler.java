package app.feed;

import A.Q_2;

import Z.h0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final h0_2 pointerState;
    public final int mode;

    public PointerHandler(h0_2 state, int i) {
        this.mode = i;
        this.pointerState = state;
    }

    @Override
    public final Object invoke(E0.z_2 pointerInputScope, W6.e_2 continuation) {
        int i = 7;
        // Mode 0 goes through Q_2.g. Every other mode goes through Q_2.f, with the handler's
        // arguments in reverse order.
        switch (this.mode) {
            case 0:
                Object awaitDrag = Q_2.g(pointerInputScope, null, null, new DragChangeHandler(this.pointerState, pointerInputScope), continuation, i);
                // The suspended marker is passed back unchanged; any other result becomes unit.
                return awaitDrag == X6.a.COROUTINE_SUSPENDED ? awaitDrag : kotlin.Unit.INSTANCE;
            default:
                Object awaitTap = Q_2.f(pointerInputScope, null, null, new DragChangeHandler(pointerInputScope, this.pointerState), continuation, i);
                return awaitTap == X6.a.COROUTINE_SUSPENDED ? awaitTap : kotlin.Unit.INSTANCE;
        }
    }
}

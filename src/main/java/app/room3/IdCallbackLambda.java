/*
 * A no-argument callback that boxes its captured id as a Long and passes it to the captured
 * one-argument callback. Every kind branch makes the same call, so kind has no effect on the
 * result.
 */
package app.room3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IdCallbackLambda implements Function0 {
    public final Function1 callback;
    public final long id;
    public final int kind;
    public IdCallbackLambda(Function1 callback, long id, int kind) {
        this.kind = kind; this.callback = callback; this.id = id;
    }
    public final Object invoke() {
        switch (this.kind) {
            case 0: { Long l = this.id; this.callback.invoke(l); return Unit.INSTANCE; }
            case 1: { Long l = this.id; this.callback.invoke(l); return Unit.INSTANCE; }
            default: { Long l = this.id; this.callback.invoke(l); return Unit.INSTANCE; }
        }
    }
}

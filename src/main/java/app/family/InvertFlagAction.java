/*
 * Action that passes the negation of its stored boolean to the callback and returns Unit; kind 1,
 * kind 2 and every other kind run the same steps, so true always sends false.
 */
package app.family;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvertFlagAction implements Function0 {

    public final Function1 callback;

    /**
     * Set once in the constructor, so repeated invokes send the same negated value each time.
     */
    public final boolean value;

    public final int kind;


    public InvertFlagAction(Function1 callback, boolean value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;

    }
    
    @Override
    public final Object invoke() {
        if (this.kind==1) {
        Boolean back = !value;
        this.callback.invoke(back);
        return Unit.INSTANCE;
    }
        if (this.kind==2) {
        Boolean back = !value;
        this.callback.invoke(back);
        return Unit.INSTANCE;
    }

        Boolean back = !value;
        this.callback.invoke(back);
        return Unit.INSTANCE;
    }
}

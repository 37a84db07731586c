/*
 * Combines two booleans and a Triple into one nested Triple, as a suspend function whose fourth
 * argument is the continuation. invoke builds a fresh instance for each call, copies the inputs
 * into it and runs invokeSuspend at once, which never suspends.
 */
package app.room3;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class BooleanStateLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean enabled;
    public boolean visible;
    public Triple state;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxing throws if either of the first two arguments is null or is not a Boolean. The
        // third argument must be a Triple or null.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        Triple triple = (Triple) obj3;
        Continuation continuation = (Continuation) obj4;
        BooleanStateLambda booleanStateLambda = new BooleanStateLambda(4, continuation);
        booleanStateLambda.enabled = booleanValue;
        booleanStateLambda.visible = booleanValue2;
        booleanStateLambda.state = triple;
        return booleanStateLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The incoming Triple is kept unchanged as the third element, beside the two flags.
        return new Triple(this.enabled, this.visible, this.state);
    }

    public BooleanStateLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}

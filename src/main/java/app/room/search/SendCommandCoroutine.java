package app.room.search;

import R6.Unit;

import W6.Continuation;

import X6.CoroutineSingletons;

import Y6.SuspendLambda;

import f7.Function2;

import q7.CoroutineScope;

/**
 * Coroutine body that hands one fixed command object to the given state. It never suspends and
 * always finishes with Unit.
 */
public final class SendCommandCoroutine extends SuspendLambda implements Function2 {
    public final q0.o $state;
    public Object L$0;

    public SendCommandCoroutine(q0.o state, Continuation continuation) {
        super(2, continuation);
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the same state. The scope is kept in L$0.
        SendCommandCoroutine sendCommandCoroutine = new SendCommandCoroutine(this.$state, continuation);
        sendCommandCoroutine.L$0 = obj;
        return sendCommandCoroutine;
    }

    @Override // f7.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SendCommandCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // A throwable from the state call is caught here and passed to E4.a.o.
        try {
            q0.o state = this.$state;
            q0.o companion = q0.o.b;
            state.getClass();
            state.a(new F.w_2(7, 5));
        } catch (Throwable th) {
            E4.a.o(th);
        }
        return Unit.a;
    }
}

package app.family;

/**
 * Runs the stored action once per invocation and drops its result. Nothing suspends, so the action
 * has finished when invoke returns.
 */
public final class InvokeActionCoroutine extends Y6.i_2 implements f7.e_2 {
    public final f7.a action;

    public InvokeActionCoroutine(f7.a function0, W6.e_2 continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        // Every copy made by create shares the same action instance.
        InvokeActionCoroutine invokeActionCoroutine = new InvokeActionCoroutine(this.action, continuation);
        return invokeActionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeActionCoroutine invokeActionCoroutine = (InvokeActionCoroutine) create((q7.w_2) obj, (W6.e_2) obj2);
        R6.D_2 unit = R6.D_2.a;
        invokeActionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E4.a.O(obj);
        this.action.invoke();
        return R6.D_2.a;
    }
}

package app.family;

/**
 * A null value does nothing and onSet is not called. With a value, onSet runs whether or not the
 * target was replaced.
 */
public final class SetIfEmptyCoroutine extends Y6.i_2 implements f7.e_2 {
    public final String value;
    public final f7.a onSet;
    public final Z.d0_2 target;

    public SetIfEmptyCoroutine(String str, f7.a function0, Z.d0_2 mutableState, W6.e_2 continuation) {
        super(2, continuation);
        this.value = str;
        this.onSet = function0;
        this.target = mutableState;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        f7.a function0 = this.onSet;
        Z.d0_2 mutableState = this.target;
        SetIfEmptyCoroutine setIfEmptyCoroutine = new SetIfEmptyCoroutine(this.value, function0, mutableState, continuation);
        return setIfEmptyCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetIfEmptyCoroutine setIfEmptyCoroutine = (SetIfEmptyCoroutine) create((q7.w_2) obj, (W6.e_2) obj2);
        R6.D_2 unit = R6.D_2.a;
        setIfEmptyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E4.a.O(obj);
        String str = this.value;
        if (str != null) {
            Z.d0_2 mutableState = this.target;
            // The target keeps its text unless n7.o.k0 accepts it. A non-String value in the state
            // throws here.
            if (n7.o.k0((String) mutableState.getValue())) {
                mutableState.setValue(str);
            }
            this.onSet.invoke();
        }
        return R6.D_2.a;
    }
}

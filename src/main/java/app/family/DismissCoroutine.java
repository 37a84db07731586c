package app.family;

/**
 * Calls refresh on the CP view model. Nothing suspends, so refresh has returned by the time invoke
 * does.
 */
public final class DismissCoroutine extends Y6.i_2 implements f7.e_2 {
    public final CpViewModel viewModel;

    public DismissCoroutine(CpViewModel cpViewModel, W6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = cpViewModel;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        DismissCoroutine dismissCoroutine = new DismissCoroutine(this.viewModel, continuation);
        return dismissCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DismissCoroutine dismissCoroutine = (DismissCoroutine) create((q7.w_2) obj, (W6.e_2) obj2);
        R6.D_2 unit = R6.D_2.a;
        dismissCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E4.a.O(obj);
        this.viewModel.refresh();
        return R6.D_2.a;
    }
}

package app.family;

/**
 * Coroutine body that calls loadOlder on the chat view model. Nothing in it suspends, so invoke
 * has run the whole body before it returns Unit.
 */
public final class RefreshCoroutine extends Y6.i_2 implements f7.e_2 {
    public final FamilyChatViewModel viewModel;

    public RefreshCoroutine(FamilyChatViewModel familyChatViewModel, W6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = familyChatViewModel;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.viewModel, continuation);
        return refreshCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine) create((q7.w_2) obj, (W6.e_2) obj2);
        R6.D_2 unit = R6.D_2.a;
        refreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E4.a.O(obj);
        this.viewModel.loadOlder();
        return R6.D_2.a;
    }
}

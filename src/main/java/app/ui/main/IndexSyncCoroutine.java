package app.ui.main;

import Z.b0_2;
import Z.i0_2;
import java.util.List;

/**
 * Keeps the selected-tab state in step with the pager's current page. It writes only on a
 * mismatch, so equal values cause no state update.
 */
public final class IndexSyncCoroutine extends Y6.i_2 implements f7.e_2 {
    public final I.e_2 pagerState;
    public final b0_2 selectedTab;

    public IndexSyncCoroutine(I.e_2 pagerState, b0_2 selectedTab, W6.e_2 continuation) {
        super(2, continuation);
        this.pagerState = pagerState;
        this.selectedTab = selectedTab;
    }

    @Override
    public final W6.e_2 create(Object value, W6.e_2 continuation) {
        return new IndexSyncCoroutine(this.pagerState, this.selectedTab, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IndexSyncCoroutine) create((q7.w_2) scope, (W6.e_2) continuation)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(result);
        List list = DmCallWrapper.tabs;
        if (((i0_2) this.selectedTab).d() != this.pagerState.o()) {
            DmCallWrapper.setTab(this.selectedTab, this.pagerState.o());
        }
        return R6.D_2.a;
    }
}

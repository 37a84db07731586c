/*
 * Suspend lambda that copies the pager's current page into the selected-tab state, so the selected
 * tab follows the page shown; it finishes in one pass without suspending.
 */
package app.ui.main;

import androidx.compose.runtime.MutableIntState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;
import java.util.List;

public final class IndexSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read-only source of the page index; this coroutine never scrolls the pager.
     */
    public final PagerState pagerState;
    /**
     * Written through MainNavScreens.setSelectedTab, the same path the other tab coroutines use.
     */
    public final MutableIntState selectedTab;

    public IndexSyncCoroutine(PagerState pagerState, MutableIntState selectedTab, Continuation continuation) {
        super(2, continuation);
        this.pagerState = pagerState;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IndexSyncCoroutine(this.pagerState, this.selectedTab, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IndexSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list = MainNavScreens.tabColors;
        // The write happens only on a mismatch: with tab 2 selected and page 2 showing nothing
        // changes, while page 4 showing sets tab 4.
        if (this.selectedTab.getIntValue() != this.pagerState.getCurrentPage()) {
            MainNavScreens.setSelectedTab(this.selectedTab, this.pagerState.getCurrentPage());
        }
        return Unit.INSTANCE;
    }
}

package app.ui.main;

import Z.b0_2;
import Z.d0_2;
import Z.i0_2;
import com.pelvalin.app.AppState;
import java.util.List;

/**
 * Runs after a tab change. It stores the current index in appState.retryCount and keeps up to 8
 * earlier tabs as back history.
 */
public final class TabSelectionCoroutine extends Y6.i_2 implements f7.e_2 {
    public final AppState appState;
    public final j0.p_2 history;
    public final b0_2 currentTab;
    public final b0_2 previousTab;
    public final d0_2 backPressed;

    public TabSelectionCoroutine(AppState appState, j0.p_2 history, b0_2 currentTab, b0_2 previousTab, d0_2 backPressed, W6.e_2 continuation) {
        super(2, continuation);
        this.appState = appState;
        this.history = history;
        this.currentTab = currentTab;
        this.previousTab = previousTab;
        this.backPressed = backPressed;
    }

    @Override
    public final W6.e_2 create(Object value, W6.e_2 continuation) {
        return new TabSelectionCoroutine(this.appState, this.history, this.currentTab, this.previousTab, this.backPressed, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TabSelectionCoroutine) create((q7.w_2) scope, (W6.e_2) continuation)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(result);
        AppState appState = this.appState;
        b0_2 currentTab = this.currentTab;
        List list = DmCallWrapper.tabs;
        appState.retryCount = ((i0_2) currentTab).d();
        if (((i0_2) this.currentTab).d() != ((i0_2) this.previousTab).d()) {
            // A change made by back press is not recorded, so going back never pushes the tab it
            // just left.
            if (!((Boolean) this.backPressed.getValue()).booleanValue()) {
                // The index is boxed so that List.remove(Object) removes that value, not the
                // element at that position.
                this.history.remove(new Integer(((i0_2) this.currentTab).d()));
                this.history.add(new Integer(((i0_2) this.previousTab).d()));
                // Caps the history at 8 by dropping the oldest entry at index 0.
                if (this.history.size() > 8) {
                    this.history.remove(0);
                }
            }
            // The flag is reset on every real change, whether or not history was touched.
            this.backPressed.setValue(Boolean.FALSE);
            ((i0_2) this.previousTab).e(((i0_2) this.currentTab).d());
        }
        return R6.D_2.a;
    }
}

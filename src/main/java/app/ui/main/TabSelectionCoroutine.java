/*
 * Suspend lambda, run after the current tab changes, that keeps a back-navigation history of
 * visited tabs. It compares the current tab with previousTab and records the tab being left unless
 * the change came from a back press. It then syncs previousTab and clears backPressed, so the next
 * run sees a settled state.
 */
package app.ui.main;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import com.pelvalin.app.AppState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TabSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppState appState;
    public final SnapshotStateList<Integer> history;
    public final MutableIntState currentTab;
    public final MutableIntState previousTab;
    public final MutableState<Boolean> backPressed;

    public TabSelectionCoroutine(AppState appState, SnapshotStateList<Integer> history, MutableIntState currentTab, MutableIntState previousTab, MutableState<Boolean> backPressed, Continuation continuation) {
        super(2, continuation);
        this.appState = appState;
        this.history = history;
        this.currentTab = currentTab;
        this.previousTab = previousTab;
        this.backPressed = backPressed;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TabSelectionCoroutine(this.appState, this.history, this.currentTab, this.previousTab, this.backPressed, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TabSelectionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AppState appState = this.appState;
        MutableIntState currentTab = this.currentTab;
        // Stored on every run, even when the tab has not changed.
        appState.setRetryCount(currentTab.getIntValue());
        if (this.currentTab.getIntValue() != this.previousTab.getIntValue()) {
            if (!this.backPressed.getValue().booleanValue()) {
                // Boxing to Integer calls remove(Object), deleting the first entry equal to the
                // new tab rather than the entry at that index.
                this.history.remove(new Integer(this.currentTab.getIntValue()));
                // Example: with history [1], leaving tab 2 for tab 4 removes nothing and appends
                // 2, giving [1, 2].
                this.history.add(new Integer(this.previousTab.getIntValue()));
                if (this.history.size() > 8) {
                    // Drops the oldest entry, so the list never holds more than 8 tabs.
                    this.history.remove(0);
                }
            }
            // Reset only after a real change, so a back press that lands on the same tab leaves
            // the flag set.
            this.backPressed.setValue(Boolean.FALSE);
            this.previousTab.setIntValue(this.currentTab.getIntValue());
        }
        return Unit.INSTANCE;
    }
}

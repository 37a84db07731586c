/*
 * A click handler that writes an index into one of four view models' state flows, chosen by mode.
 * Each branch uses a compare-and-set retry loop over a copy of the current state. The default
 * branch maps the index to a gender filter and then refetches planets. The Family, Refunds and
 * period branches only store the index. The target must be of the type its mode casts it to.
 */
package app.admin;

import app.family.FamilyViewModel;
import app.family.StoreState;
import app.feed.PlanetState;
import app.feed.PlanetViewModel;

/** Writes the selected index into the target view model's state, chosen by {@code mode}. */
public final class SwitchStateUpdate implements kotlin.jvm.functions.Function0 {
    /**
     * mode picks the type target is cast to: 0 AdminPeriodViewModel, 1 AdminRefundsViewModel, 2
     * FamilyViewModel, anything else PlanetViewModel.
     */
    public final int mode;

    public final androidx.lifecycle.ViewModel target;
    /**
     * In the default mode this indexes a three-entry list, so it must be 0, 1 or 2; any other
     * value throws IndexOutOfBoundsException.
     */
    public final int value;

    public SwitchStateUpdate(androidx.lifecycle.ViewModel target, int value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int stateId;
        switch (mode) {
            default: {
                // For example, value 1 selects "female" and value 2 selects "male".
                stateId = this.value;
                // Index 0 means no gender filter.
                String gender = (String) kotlin.collections.CollectionsKt.listOf(new String[]{null, "female", "male"}).get(stateId);
                PlanetViewModel viewModel = (PlanetViewModel) this.target;

                kotlinx.coroutines.flow.MutableStateFlow planetMutableStateFlow = viewModel.mutableState;
                Object value;
                // Retries until the copy replaces the exact value it was built from, so a
                // concurrent writer's update is not overwritten.
                do {
                    value = planetMutableStateFlow.getValue();
                } while (!planetMutableStateFlow.compareAndSet(value, PlanetState.copy((PlanetState) value, false, null, 0, gender, null, null, null, false, false, null, null, 4087)));
                // Called only after the compare-and-set succeeds, so the new gender is already in
                // the state when the fetch begins.
                viewModel.fetchPlanets();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                stateId = this.value;
                FamilyViewModel viewModel2 = (FamilyViewModel) this.target;
                kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel2.state;
                Object value2;
                // Same retry pattern, but only the index is written and nothing is refetched.
                do {
                    value2 = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value2, StoreState.copy((StoreState) value2, null, null, stateId, false, null, false, 59)));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                stateId = this.value;
                AdminRefundsViewModel viewModel3 = (AdminRefundsViewModel) this.target;
                kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = viewModel3.state;
                Object value3;
                do {
                    value3 = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(value3, RefundsState.copy((RefundsState) value3, null, stateId, null, false, 27)));
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                stateId = this.value;
                AdminPeriodViewModel viewModel4 = (AdminPeriodViewModel) this.target;
                // getUiState returns a MutableStateFlow here, so the index is written to the flow
                // directly.
                kotlinx.coroutines.flow.MutableStateFlow stateFlow3 = viewModel4.getUiState();
                Object value4;
                do {
                    value4 = stateFlow3.getValue();
                } while (!stateFlow3.compareAndSet(value4, AnalyticsState.copy((AnalizState) value4, null, false, null, stateId, null, 23)));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

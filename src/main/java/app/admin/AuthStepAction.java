/*
 * A tap callback bound to an AdminViewModel and one MutableState, whose `$branchId` selects the
 * action. Branch 0 sets the flag false and, unless the ui state is busy, updates that state and
 * starts RefreshLevelsCoroutine. Branch 1 toggles the flag and clears the search query when the
 * flag turns off. Branches 2 to 4 clear the error and store a step name, and every other branch
 * clears the error and sets the flag true.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AuthStepAction implements Function0 {
    public final int $branchId;
    public final AdminViewModel viewModel;
    public final MutableState state;

    public AuthStepAction(AdminViewModel adminViewModel, MutableState mutableState, int branchId) {
        this.$branchId = branchId;
        this.viewModel = adminViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch ($branchId) {
            case 0:
                // The flag is set to false before the busy check, so it turns off even when no
                // refresh is started.
                this.state.setValue(Boolean.FALSE);
                MutableStateFlow uiState = this.viewModel.getUiState();
                // While the state reports busy, this branch stops here and no refresh coroutine is
                // launched.
                if (!((AdminState) uiState.getValue()).getBusy()) {
                    // compareAndSet fails if another writer replaced the value between getValue
                    // and the set. The loop then rebuilds the copy from the newer value instead of
                    // overwriting that change.
                    Object value;
                    // retry until the compare-and-set succeeds
                    while (!uiState.compareAndSet(value = uiState.getValue(), AdminStateCopy.copy((AdminState) value, 0, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, null, true, null, -1, 95))) {
                    }
                    // The refresh runs in viewModelScope, so it belongs to the view model's
                    // lifetime. It starts only after the state update above has been applied.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshLevelsCoroutine(this.viewModel));
                }
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) this.state.getValue()).booleanValue();
                // Example: a state holding true becomes false, and because the value read back is
                // false, the search query is reset to an empty string. From false the state
                // becomes true and the query is kept.
                this.state.setValue(Boolean.valueOf(!booleanValue));
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    this.viewModel.setSearchQuery("");
                }
                return Unit.INSTANCE;
            case 2: {
                this.viewModel.clearError();
                List dashboardItems = AdminBannerEditor.dashboardItems;
                this.state.setValue("kycPhone");
                return Unit.INSTANCE;
            }
            case 3: {
                this.viewModel.clearError();
                List dashboardItems = AdminBannerEditor.dashboardItems;
                this.state.setValue("iban");
                return Unit.INSTANCE;
            }
            case 4: {
                this.viewModel.clearError();
                List dashboardItems = AdminBannerEditor.dashboardItems;
                this.state.setValue("loginPhone");
                return Unit.INSTANCE;
            }
            case 5: {
                this.viewModel.clearError();
                List dashboardItems = AdminBannerEditor.dashboardItems;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.viewModel.clearError();
                List dashboardItems = AdminBannerEditor.dashboardItems;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default:
                this.viewModel.clearError();
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

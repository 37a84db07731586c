/*
 * A callback that acts on an AdminViewModel for one ModeratorDto, keyed by its user id.
 * `$r8$classId` 0 first replaces the view model's ui state with a copy built by
 * AdminStateCopy.copy and then calls setAssignee. Any other value only calls markItem.
 */
package app.admin;

import com.pelvalin.app.data.net.ModeratorDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetModeratorAction implements Function0 {
    public final ModeratorDto moderator;
    public final AdminViewModel viewModel;
    public final int $r8$classId;

    public ResetModeratorAction(AdminViewModel adminViewModel, ModeratorDto moderatorDto, int classId) {
        this.$r8$classId = classId;
        this.viewModel = adminViewModel;
        this.moderator = moderatorDto;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                ModeratorDto moderatorDto = this.moderator;
                AdminViewModel adminViewModel = this.viewModel;
                MutableStateFlow uiState = adminViewModel.getUiState();
                // retry until the compare-and-set succeeds
                while (true) {
                    // Each pass rereads the current value, so the copy is built from whatever
                    // another writer may have stored. The loop exits only once compareAndSet
                    // accepts the copy.
                    Object value = uiState.getValue();
                    if (uiState.compareAndSet(value, AdminStateCopy.copy((AdminState) value, 10, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, -4, 127))) {
                        break;
                    }
                }
                // setAssignee runs only after the state replacement above has been applied.
                adminViewModel.setAssignee(moderatorDto.getUserId());
                return Unit.INSTANCE;
            default:
                this.viewModel.markItem(this.moderator.getUserId());
                return Unit.INSTANCE;
        }
    }
}

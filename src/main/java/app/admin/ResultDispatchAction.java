/*
 * A click handler that runs either a success or a failure action over the untyped target, payload
 * and result fields, chosen by mode and the success flag. In mode 0, success launches a
 * ModeratorRoleSwitch with false for the user's id through the admin view model, and failure sets
 * a state to true. In mode 1, success passes a red packet to one callback and failure passes its
 * id to another. In any other mode, success calls a no-argument callback and failure passes a room
 * track on.
 */
package app.admin;

import com.pelvalin.app.AppContainer;
import com.pelvalin.app.data.net.AdminUserDetail;
import com.pelvalin.app.data.net.RedPacketDto;

import java.util.List;

/** Runs the success or the failure callback of a result, chosen by {@code mode}. */
public final class ResultDispatchAction implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public final Object target;
    public final Object payload;
    public final Object result;
    public final boolean success;

    /**
     * The argument order differs from the field order: success comes first and mode comes last.
     */
    public ResultDispatchAction(boolean success, Object target, Object payload, Object result, int mode) {
        this.mode = mode;
        this.success = success;
        this.target = target;
        this.payload = payload;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object result = this.result;
        Object payload = this.payload;
        Object target = this.target;
        boolean success = this.success;
        switch (mode) {
            // In mode 0, success needs an AdminUserDetail payload and the view model as target.
            // Failure needs result to be a androidx.compose.runtime.MutableState.
            case 0:
                if (success) {
                    AdminUserDetail detail = (AdminUserDetail) payload;
                    final AdminViewModel viewModel = (AdminViewModel) target;
                    // launchWithMessage receives the role-switch task together with a literal
                    // message string.
                    viewModel.launchWithMessage(new ModeratorRoleSwitch(false, viewModel, detail.getId(), null, null), "Rol al\u0131nd\u0131");
                } else {
                    List dashboardItems = AdminBannerEditor.dashboardItems;
                    ((androidx.compose.runtime.MutableState) result).setValue(true);
                }
                return unit;
            case 1: {
                // The cast happens before the branch, so payload must be a RedPacketDto in both
                // cases.
                RedPacketDto dto = (RedPacketDto) payload;
                if (success) {
                    ((kotlin.jvm.functions.Function1) target).invoke(dto);
                } else {
                    // On failure only the id reaches the result callback, and it can be null
                    // because getId returns a boxed Long.
                    Long id = dto.getId();
                    ((kotlin.jvm.functions.Function1) result).invoke(id);
                }
                return unit;
            }
            default:
                if (success) {
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) target;
                    function0.invoke();
                } else {
                    // In the default mode the failure callback is held in payload, not result;
                    // result holds the RoomTrack it receives.
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) payload;

                    function1.invoke((AppContainer.RoomTrack) result);
                }
                return unit;
        }
    }
}

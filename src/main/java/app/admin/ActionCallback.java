/*
 * Zero-argument callback that turns its kind into one AdminViewModel call: kind 0 switches to tab
 * 11, kind 1 sets status filter 1 to "submitted", and every other kind, negative ones included,
 * clears the assignee by passing null.
 */
package app.admin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final AdminViewModel viewModel;

    public ActionCallback(AdminViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                viewModel.changeTab(11);
                return Unit.INSTANCE;
            case 1:
                viewModel.setStatusFilter(1, "submitted");
                return Unit.INSTANCE;
            default:
                viewModel.setAssignee(null);
                return Unit.INSTANCE;
        }
    }
}

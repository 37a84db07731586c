/*
 * Click handler that applies one action to a report through the view model. Kinds 0 to 2 pass the
 * report id to loadMessages with a status word, and any other kind calls markItem with the
 * report's target id instead.
 */
package app.admin;

import com.pelvalin.app.data.net.AdminReport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportStatusAction implements Function0 {
    public final int kind;
    public final AdminViewModel viewModel;
    public final AdminReport report;

    public ReportStatusAction(AdminViewModel viewModel, AdminReport report, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.report = report;
    }

    @Override
    public final Object invoke() {
        // Example: kind 1 calls loadMessages with the report id and "actioned", while kind 3 or a
        // negative kind reads getTargetId rather than getId.
        switch (kind) {
            case 0:
                long id = report.getId();
                viewModel.loadMessages(id, "reviewing");
                return Unit.INSTANCE;
            case 1:
                id = report.getId();
                viewModel.loadMessages(id, "actioned");
                return Unit.INSTANCE;
            case 2:
                id = report.getId();
                viewModel.loadMessages(id, "dismissed");
                return Unit.INSTANCE;
            default:
                long targetId = report.getTargetId();
                viewModel.markItem(targetId);
                return Unit.INSTANCE;
        }
    }
}

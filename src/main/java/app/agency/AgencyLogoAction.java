/*
 * Closes a confirmation dialog by setting visibleState to false. Then, depending on kind, it
 * either removes the agency logo or leaves the agency through AgencyViewModel.runUpdate, passing
 * the success message and the coroutine to run.
 */
package app.agency;

/**
 * Click callback for removing the agency logo or leaving the agency.
 */
public final class AgencyLogoAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AgencyViewModel viewModel;
    public final androidx.compose.runtime.MutableState visibleState;

    public AgencyLogoAction(AgencyViewModel viewModel, androidx.compose.runtime.MutableState visibleState, int kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0: // '\0'
                // The dialog is hidden before the id check, so it closes even when no update runs.
                visibleState.setValue(Boolean.FALSE);
                AgencyViewModel agencyviewmodel = viewModel;
                Long agencyId = agencyviewmodel.getAgencyId();
                // When no agency id is loaded, runUpdate is not called at all.
                if(agencyId != null)
                    agencyviewmodel.runUpdate("Ajans logosu kaldırıldı", null, new UpdateAgencyLogoJob(agencyviewmodel, agencyId.longValue(), null));
                break;

            default:
                visibleState.setValue(Boolean.FALSE);
                AgencyViewModel leavingViewModel = viewModel;
                leavingViewModel.runUpdate("Ajanstan ayrıldın", null, new LeaveAgencyCoroutine(leavingViewModel, null));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

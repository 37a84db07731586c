/*
 * Handles a tap on a host row in one of two ways, chosen by agencyId. With an agency id it opens
 * that room through the navigator. Without one it starts an AgencyHostDailyUpdater coroutine for
 * the host's user id.
 */
package app.agency;

import androidx.lifecycle.ViewModelKt;
import app.nav.AppNavigator;
import com.pelvalin.app.data.net.AgencyHostRow;

/**
 * Click callback for an agency host row.
 */
public final class AgencyHostRemoveAction implements kotlin.jvm.functions.Function0 {
    public final Long agencyId;
    public final AppNavigator repository;
    public final AgencyViewModel viewModel;
    public final AgencyHostRow host;

    public AgencyHostRemoveAction(Long agencyId, AppNavigator repository, AgencyViewModel viewModel, AgencyHostRow host)
    {
        this.agencyId = agencyId;
        this.repository = repository;
        this.viewModel = viewModel;
        this.host = host;
    }

    @Override
    public final Object invoke()
    {
        Long id = agencyId;
        // A non-null agencyId wins even when host is set; host is read only in the else branch.
        if(id != null) {
            repository.openRoom(id);
        } else {
            AgencyHostRow agencyhostrow = host;
            AgencyViewModel agencyviewmodel = viewModel;
            // The job runs in the view model's scope, so it is cancelled when the view model is
            // cleared; invoke returns at once without waiting for it.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(agencyviewmodel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new AgencyHostDailyUpdater(
                    agencyviewmodel, agencyhostrow.getUserId(), null));
        }
        return kotlin.Unit.INSTANCE;
    }
}

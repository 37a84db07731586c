/*
 * View model that keeps a KYC record, a loading flag and an error text as state flows, and reports
 * whether the current profile's country is Turkey. Construction starts work at once: it calls
 * app.syncRoomState() and then launches LoadKycSuspend in the view model scope, handing it this
 * instance.
 */
package app.dealer;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.MeDto;

public final class CountryViewModel extends androidx.lifecycle.ViewModel {
    public final kotlinx.coroutines.flow.MutableStateFlow<String> errorState;
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> loadingState;
    public final AppState app;
    public final kotlinx.coroutines.flow.MutableStateFlow<com.pelvalin.app.data.net.KycDto> nameState;

    public CountryViewModel(AppState app) {
        super();
        this.app = app;
        // The record and the error start as null and loading starts as false, so observers see
        // these values until the launched load changes them.
        this.nameState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        Boolean falseVal = Boolean.FALSE;
        this.loadingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(falseVal);
        this.errorState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        // Runs on the constructing thread before the launch, so the sync is already requested when
        // the load coroutine starts.
        app.syncRoomState();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> LoadKycSuspendKt.LoadKycSuspend(this, c));
    }

    // A missing profile or country code counts as "TR".
    public final boolean isTurkey() {
        MeDto me = (MeDto) app.getProfileStateFlow().getValue();
        String code = me != null ? me.getCountryCode() : null;
        if (code == null) code = "TR";
        return code.equals("TR");
    }
}

package app.dealer;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.MeDto;

/**
 * Starts with no name, not loading and no error. Each construction also calls app.syncRoomState()
 * and launches LoadKycSuspend.
 */
public final class CountryViewModel extends androidx.lifecycle.ViewModel {
    public final app.flow.Z_2 errorState;
    public final app.flow.Z_2 loadingState;
    public final AppState app;
    public final app.flow.Z_2 nameState;

    public CountryViewModel(AppState app) {
        super();
        this.app = app;
        this.nameState = app.flow.L_2.c(null);
        Boolean falseVal = Boolean.FALSE;
        this.loadingState = app.flow.L_2.c(falseVal);
        this.errorState = app.flow.L_2.c(null);
        app.syncRoomState();
        q7.y_2.y(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new LoadKycSuspend(this, null), 3);
    }

    // A missing profile or country code counts as "TR".
    public final boolean isTurkey() {
        MeDto me = (MeDto) app.profileStateFlow.state.getValue();
        String code = me != null ? me.countryCode : null;
        if (code == null) code = "TR";
        return code.equals("TR");
    }
}

/*
 * Zero-argument action that stores the captured AdminAgencyDto in a Compose state and returns
 * Unit. Kinds 0, 1 and every other value run the same steps, so the kind does not change what
 * happens.
 */
package app.admin;

import com.pelvalin.app.data.net.AdminAgencyDto;

public final class SetAdminAgencyAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AdminAgencyDto $agency;
    public final androidx.compose.runtime.MutableState $agencyState;

    public SetAdminAgencyAction(AdminAgencyDto adminAgencyDto, androidx.compose.runtime.MutableState agencyState, int kind) {
        this.kind = kind;
        this.$agency = adminAgencyDto;
        this.$agencyState = agencyState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AdminAgencyDto adminAgencyDto = this.$agency;
        androidx.compose.runtime.MutableState agencyState = this.$agencyState;
        switch (this.kind) {
            case 0:
                {
                    kotlinx.serialization.json.Json json = AdminScreens.json;
                    // Writing the state notifies composables that read agencyState so they use
                    // this agency. A null captured agency is stored as null.
                    agencyState.setValue(adminAgencyDto);
                    return unit;
                }
            case 1:
                {
                    kotlinx.serialization.json.Json json = AdminScreens.json;
                    agencyState.setValue(adminAgencyDto);
                    return unit;
                }
            default:
                {
                    kotlinx.serialization.json.Json json = AdminScreens.json;
                    agencyState.setValue(adminAgencyDto);
                    return unit;
                }
        }
    }
}

package app.admin;

import com.pelvalin.app.data.net.AdminAgencyDto;

/**
 * Puts the captured agency into agencyState; the kind value does not change the result.
 */
public final class SetAdminAgencyAction implements f7.a {
    public final int kind;
    public final AdminAgencyDto $agency;
    public final Z.d0_2 $agencyState;

    public SetAdminAgencyAction(AdminAgencyDto adminAgencyDto, Z.d0_2 agencyState, int kind) {
        this.kind = kind;
        this.$agency = adminAgencyDto;
        this.$agencyState = agencyState;
    }

    @Override
    public final Object invoke() {
        R6.D_2 unit = R6.D_2.a;
        AdminAgencyDto adminAgencyDto = this.$agency;
        Z.d0_2 agencyState = this.$agencyState;
        // All three branches are identical, so any new kind value falls to default and behaves the
        // same.
        switch (this.kind) {
            case 0:
                {
                    kotlinx.serialization.json.c_2 json = AdminJson.json;
                    agencyState.setValue(adminAgencyDto);
                    return unit;
                }
            case 1:
                {
                    kotlinx.serialization.json.c_2 json = AdminJson.json;
                    agencyState.setValue(adminAgencyDto);
                    return unit;
                }
            default:
                {
                    kotlinx.serialization.json.c_2 json = AdminJson.json;
                    agencyState.setValue(adminAgencyDto);
                    return unit;
                }
        }
    }
}

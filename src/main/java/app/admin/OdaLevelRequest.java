/*
 * Click action for an agency dialog. It closes the dialog by clearing its state, then hands the
 * repository, the agency id, a result message and a repository call to
 * AgencyActions.runAgencyAction. Kind 0 reopens the agency and every other kind approves it.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.data.net.AdminAgencyDto;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OdaLevelRequest implements Function0 {

    public final int kind;
    public final AdminRepository repository;
    public final AdminAgencyDto agency;
    /**
     * Set to null before each action starts, so the dialog is already closed if the action that
     * follows throws.
     */
    public final MutableState dialogState;

    public OdaLevelRequest(AdminRepository adminRepository, AdminAgencyDto adminAgencyDto, MutableState mutableState, int i) {
        this.kind = i;
        this.repository = adminRepository;
        this.agency = adminAgencyDto;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.dialogState;
                mutableState.setValue(null);
                AdminRepository adminRepository = this.repository;
                AdminAgencyDto adminAgencyDto = this.agency;
                // A fixed Turkish prefix joined with the agency name at click time; if getName
                // returns null, the text reads null.
                String message = "Ajans yeniden açıldı: " + adminAgencyDto.getName();
                ReopenAgencyRequest reopenCall = new ReopenAgencyRequest(adminRepository, adminAgencyDto);
                AgencyActions.runAgencyAction(adminRepository, adminAgencyDto.getId(), message, reopenCall);
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.dialogState;
                mutableState2.setValue(null);
                AdminRepository adminRepository2 = this.repository;
                AdminAgencyDto adminAgencyDto2 = this.agency;
                String message2 = "Ajans onaylandı: " + adminAgencyDto2.getName();
                // Unlike kind 0, the approve call comes from ApproveAgencyKt.approveAgency rather
                // than being built here.
                kotlin.jvm.functions.Function1 approveCall = ApproveAgencyKt.approveAgency(adminRepository2, adminAgencyDto2);
                AgencyActions.runAgencyAction(adminRepository2, adminAgencyDto2.getId(), message2, approveCall);
                return Unit.INSTANCE;
        }
    }
}

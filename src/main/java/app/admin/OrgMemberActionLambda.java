/*
 * Click callback for managing one member. classId picks which action object to build:
 * AgencyMemberRemoval, SetElderRoleAction, FamilyMemberActionCall or KickMemberAction. Each is
 * built from the resultState flag, repository, the long resultList and the member DTO. It is then
 * handed, with a Turkish success message, to AdminComposables.startLoading together with the
 * scope, the three MutableStates and the MutableIntState. Branch 0 and the default put the
 * member's display name into the message; branches 1 and 2 use fixed text.
 */
package app.admin;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.OrgMemberDto;

public final class OrgMemberActionLambda implements Function0 {
    public final int classId;
    public final OrgMemberDto resultList2;
    public final boolean resultState;
    public final AppState repository;
    /**
     * Long passed unchanged as the third argument to every action object.
     */
    public final long resultList;
    /**
     * Holds the CoroutineScope that startLoading receives.
     */
    public final CoroutineScope resultText;
    public final MutableState resultState2;
    public final MutableState loadingState;
    public final MutableState statusState;
    public final MutableIntState snackbar;

    /**
     * Both constructors take the same values, classId included, and differ only in parameter
     * order, so the caller's argument order selects one with identical results.
     */
    public OrgMemberActionLambda(OrgMemberDto orgMemberDto, boolean resultState, AppState appState, long resultList, CoroutineScope coroutineScope, MutableState resultState2, MutableState loadingState, MutableState statusState, MutableIntState snackbar, int classId) {
        this.classId = classId;
        this.resultList2 = orgMemberDto;
        this.resultState = resultState;
        this.repository = appState;
        this.resultList = resultList;
        this.resultText = coroutineScope;
        this.resultState2 = resultState2;
        this.loadingState = loadingState;
        this.statusState = statusState;
        this.snackbar = snackbar;
    }

    public OrgMemberActionLambda(boolean resultState, AppState appState, long resultList, OrgMemberDto orgMemberDto, CoroutineScope coroutineScope, MutableState resultState2, MutableState loadingState, MutableState statusState, MutableIntState snackbar, int classId) {
        this.classId = classId;
        this.resultState = resultState;
        this.repository = appState;
        this.resultList = resultList;
        this.resultList2 = orgMemberDto;
        this.resultText = coroutineScope;
        this.resultState2 = resultState2;
        this.loadingState = loadingState;
        this.statusState = statusState;
        this.snackbar = snackbar;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        CoroutineScope coroutineScope = this.resultText;
        MutableState resultState2 = this.resultState2;
        MutableState loadingState = this.loadingState;
        MutableState statusState = this.statusState;
        MutableIntState snackbar = this.snackbar;
        boolean resultState = this.resultState;
        // Any classId other than 0, 1 or 2 runs the default branch.
        switch (i) {
            case 0:
                AgencyMemberRemoval agencyMemberRemoval = new AgencyMemberRemoval(resultState, this.repository, this.resultList, this.resultList2);
                // The message is built at click time from the member DTO, so it shows the name the
                // DTO held then; resultList2 must be non-null here.
                String str = this.resultList2.getDisplayName() + " ajanstan çıkarıldı";
                AdminComposables.startLoading(coroutineScope, resultState2, loadingState, statusState, snackbar, agencyMemberRemoval, str);
                return Unit.INSTANCE;
            case 1:
                SetElderRoleAction setElderRoleAction = new SetElderRoleAction(resultState, this.repository, this.resultList, this.resultList2);
                String str2 = "Asistan yapıldı";
                AdminComposables.startLoading(coroutineScope, resultState2, loadingState, statusState, snackbar, setElderRoleAction, str2);
                return Unit.INSTANCE;
            case 2:
                FamilyMemberActionCall familyMemberActionCall = new FamilyMemberActionCall(resultState, this.repository, this.resultList, this.resultList2);
                String str3 = "Asistanlık alındı";
                AdminComposables.startLoading(coroutineScope, resultState2, loadingState, statusState, snackbar, familyMemberActionCall, str3);
                return Unit.INSTANCE;
            default:
                KickMemberAction kickMemberAction = new KickMemberAction(resultState, this.repository, this.resultList, this.resultList2);
                String str4 = this.resultList2.getDisplayName() + " aileden çıkarıldı";
                AdminComposables.startLoading(coroutineScope, resultState2, loadingState, statusState, snackbar, kickMemberAction, str4);
                return Unit.INSTANCE;
        }
    }
}

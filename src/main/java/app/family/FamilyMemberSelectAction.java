/*
 * Built once per member row as that row's click callback. Because select is fixed at construction,
 * each instance always takes the same branch of invoke and returns Unit either way.
 */
package app.family;

import androidx.compose.runtime.MutableState;
import app.nav.AppNavigator;
import com.pelvalin.app.data.net.FamilyMemberDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Selects the member when select is set, otherwise opens the member's profile
public final class FamilyMemberSelectAction implements Function0 {

    public final FamilyMemberDto member;

    public final boolean select;
    /**
     * This is used only when select is false, to open the member by its user id.
     */
    public final AppNavigator familyRepo;
    public final MutableState<FamilyMemberDto> selectedState;

    public FamilyMemberSelectAction(boolean select, FamilyMemberDto familyMemberDto, AppNavigator appNavigator, MutableState<FamilyMemberDto> mutableState) {
        this.select = select;
        this.member = familyMemberDto;
        this.familyRepo = appNavigator;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke() {
        boolean select = this.select;
        FamilyMemberDto familyMemberDto = this.member;
        if (select) {
            // Writing the state recomposes the readers of selectedState. The profile is not opened
            // on this branch.
            this.selectedState.setValue(familyMemberDto);
            return Unit.INSTANCE;
        }
        long userId = familyMemberDto.getUserId();
        this.familyRepo.openUser(userId);
        return Unit.INSTANCE;
    }
}

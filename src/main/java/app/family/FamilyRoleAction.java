/*
 * Callback for the member-management dialog. invoke first sets the dialog state to null, then
 * passes the member and a role string to changeMemberRole. Role 0 sends elder, 1 sends member, 2
 * sends owner, and any other value sends kick.
 */
package app.family;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.data.net.FamilyMemberDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Closes the dialog and applies the role change selected by role
public final class FamilyRoleAction implements Function0 {

    public final FamilyMessageViewModel repo;
    public final int role;

    public final FamilyMemberDto member;

    public final MutableState<FamilyMemberDto> dialogState;

    public FamilyRoleAction(FamilyMessageViewModel familyViewModel2, FamilyMemberDto familyMemberDto, MutableState<FamilyMemberDto> mutableState, int i) {
        this.role = i;
        this.repo = familyViewModel2;
        this.member = familyMemberDto;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.role) {
            case 0:
                // The state is cleared before the change is requested, so the dialog state is
                // already null even if changeMemberRole throws.
                this.dialogState.setValue(null);
                FamilyMessageViewModelActionsKt.changeMemberRole(this.repo, this.member, "elder");
                return Unit.INSTANCE;
            case 1:
                this.dialogState.setValue(null);
                FamilyMessageViewModelActionsKt.changeMemberRole(this.repo, this.member, "member");
                return Unit.INSTANCE;
            case 2:
                this.dialogState.setValue(null);
                FamilyMessageViewModelActionsKt.changeMemberRole(this.repo, this.member, "owner");
                return Unit.INSTANCE;
            // Every value above 2, and every negative value, lands here and sends kick.
            default:
                this.dialogState.setValue(null);
                FamilyMessageViewModelActionsKt.changeMemberRole(this.repo, this.member, "kick");
                return Unit.INSTANCE;
        }
    }
}

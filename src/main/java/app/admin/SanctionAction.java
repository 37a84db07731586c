package app.admin;

import com.pelvalin.app.data.net.AdminSanction;

/**
 * This callback is bound to one sanction. Kind 0 marks by the sanction's own id, and every other
 * kind marks by its targetId.
 */
public final class SanctionAction implements kotlin.jvm.functions.Function0 {
    // 0 acts on the sanction id, otherwise on the target id
    public final int kind;
    // The hub's AdminViewModel: the only actions on a sanction are its revocation (toggleBlock, by the sanction's
    // id) and opening the sanctioned user (markItem, by the user's id).
    public final AdminViewModel $model;
    public final AdminSanction $member;

    public SanctionAction(AdminViewModel model, AdminSanction sanction, int kind) {
        this.kind = kind;
        this.$model = model;
        this.$member = sanction;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    long id = $member.getId();
                    this.$model.toggleBlock(id);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    long targetId = $member.getUserId();
                    this.$model.markItem(targetId);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}

package app.admin;

import com.pelvalin.app.data.net.AdminSanction;

/**
 * This callback is bound to one sanction. Kind 0 marks by the sanction's own id, and every other
 * kind marks by its targetId.
 */
public final class SanctionAction implements f7.a {
    // 0 acts on the sanction id, otherwise on the target id
    public final int kind;
    public final ActionBroadcastKt $model;
    public final AdminSanction $member;

    public SanctionAction(ActionBroadcastKt model, AdminSanction sanction, int kind) {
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
                    this.$model.markItem(id);
                    return R6.D_2.a;
                }
            default:
                {
                    long targetId = $member.targetId;
                    this.$model.markTarget(targetId);
                    return R6.D_2.a;
                }
        }
    }
}

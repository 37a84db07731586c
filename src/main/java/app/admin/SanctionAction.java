package app.admin;

import com.pelvalin.app.data.net.AdminSanction;

/**
 * This callback is bound to one sanction. Kind 0 marks by the sanction's own id, and every other
 * kind marks by its targetId.
 */
public final class SanctionAction implements kotlin.jvm.functions.Function0 {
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
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    long targetId = $member.targetId;
                    this.$model.markTarget(targetId);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}

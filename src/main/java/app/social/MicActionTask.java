package app.social;

import app.moments.ui.AppUtils;
import app.ui.user.AboutScreens;

/**
 * Both screens take the same argument list. Kind 0 renders FamilyActionCard and any other kind
 * renders platformBadge. Here the caller chooses __kind.
 */
public final class MicActionTask implements f7.e_2 {

    // selects which composable invoke() renders
    public final int __kind;
    public final l0.s_2 second;

    public MicActionTask(int flags,
                         int kind,
                         f7.a first,
                         String payload,
                         String context,
                         l0.s_2 second) {
        this.__kind = kind;
        this.payload = payload;
        this.context = context;
        this.second = second;
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer,
                               Object changed) {
        Z.m_2 c = (Z.m_2) composer;
        // This is computed once before the switch because both branches need it. It sets the
        // lowest bit, so 2 becomes 3.
        int i = Z.y_2.L(this.flags | 1);
        switch (this.__kind) {
            case 0:
                AboutScreens.FamilyActionCard(payload, context, second, first, c, i);
                break;
            default:
                AppUtils.platformBadge(payload, context, second, first, c, i);
                break;
        }
        return R6.D_2.a;
    }

    public final String payload;
    public final String context;
    public final f7.a first;
    public final int flags;
}

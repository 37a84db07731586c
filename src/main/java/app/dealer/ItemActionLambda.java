package app.dealer;

import app.login.ChatScreenBase;

/**
 * Every kind makes the same showDealerDetails call with the captured arguments and flags OR'd with
 * 1. The second argument is unboxed, so a null throws NullPointerException.
 */
public final class ItemActionLambda implements f7.e_2 {
    public final int kind;
    public final int flags;
    public final GoldExchangeState state;
    public final Long id;
    public final f7.a onAction;

    public ItemActionLambda(GoldExchangeState state, Long id, f7.a onAction, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.id = id;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        int kind = this.kind;
        Z.m_2 composer = (Z.m_2) obj0;
        ((Integer) obj1).intValue();
        switch (kind) {
            case 0: {
                int i = Z.y_2.L(flags | 1);
                ChatScreenBase.showDealerDetails(state, id, onAction, composer, i);
                return R6.D_2.a;
            }
            default: {
                int i = Z.y_2.L(flags | 1);
                ChatScreenBase.showDealerDetails(state, id, onAction, composer, i);
                return R6.D_2.a;
            }
        }
    }
}

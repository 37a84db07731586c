package app.dealer;

import V.R1_2;

/**
 * Draws one button whose click handler is a stored DealerActionLambda. Kind 0 builds
 * DealerActionLambda kind 0 with ActionButtonContent kind 0. Any other kind uses 1 and 2 and its
 * own integer keys.
 */
public final class SheetContentLambda implements f7.e_2 {
    public final int kind;
    public final DiamondGiftViewModel app;
    public final long id;
    public final f7.a onAction;
    public final boolean enabled;
    public final GoldExchangeState state;
    public final Z.d0_2 input;

    public SheetContentLambda(DiamondGiftViewModel app, long id, f7.a onAction, boolean enabled, GoldExchangeState state, Z.d0_2 input, int kind) {
        this.kind = kind;
        this.app = app;
        this.id = id;
        this.onAction = onAction;
        this.enabled = enabled;
        this.state = state;
        this.input = input;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        switch (kind) {
            case 0: {
                Z.m_2 composer = (Z.m_2) obj0;
                Number number = (Number) obj1;
                // When the low two bits of the second argument equal 2 and composerImpl.D()
                // returns true, composerImpl.V() is called and nothing is drawn.
                if ((number.intValue() & 3) == 2) {
                    Z.r_2 composerImpl = (Z.r_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.V();
                        return R6.D_2.a;
                    }
                }

                Z.r_2 composerImpl = (Z.r_2) composer;
                composerImpl.b0(1773145420);
                DiamondGiftViewModel app = this.app;
                // A new DealerActionLambda is built and stored when any check on app, id or
                // onAction returns true, or the stored value is Z.l_2.a. Otherwise the stored one
                // is reused. input takes no part in this test.
                boolean changed = ((composerImpl.h(app) | composerImpl.e(id)) | composerImpl.f(onAction));
                Object existing = composerImpl.P();
                Object value = Z.l_2.a;
                Object action;
                if (changed || (existing == value)) {
                    action = new DealerActionLambda(app, id, input, onAction, 0);
                    composerImpl.m0(action);
                } else {
                    action = existing;
                }
                f7.a onClick = (f7.a) action;
                composerImpl.p(false);

                GoldExchangeState state = this.state;
                boolean enabled = this.enabled;
                // The button is enabled only when enabled is true and the captured state is not
                // busy.
                R1_2.i(onClick, null, enabled && !state.busy, null, null, null, null, null, null,
                        h0.i_2.d(1848010410, new ActionButtonContent(state, enabled, 0), composerImpl),
                        composerImpl, 805306368, 506);
                return R6.D_2.a;
            }
            default: {
                Z.m_2 composer = (Z.m_2) obj0;
                Number number = (Number) obj1;
                if ((number.intValue() & 3) == 2) {
                    Z.r_2 composerImpl = (Z.r_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.V();
                        return R6.D_2.a;
                    }
                }

                Z.r_2 composerImpl = (Z.r_2) composer;
                // Same flow as kind 0, differing only in the keys and the kinds passed on.
                composerImpl.b0(-1227857698);
                DiamondGiftViewModel app = this.app;
                boolean changed = ((composerImpl.h(app) | composerImpl.e(id)) | composerImpl.f(onAction));
                Object existing = composerImpl.P();
                Object value = Z.l_2.a;
                Object action;
                if (changed || (existing == value)) {
                    action = new DealerActionLambda(app, id, input, onAction, 1);
                    composerImpl.m0(action);
                } else {
                    action = existing;
                }
                f7.a onClick = (f7.a) action;
                composerImpl.p(false);

                GoldExchangeState state = this.state;
                boolean enabled = this.enabled;
                R1_2.i(onClick, null, enabled && !state.busy, null, null, null, null, null, null,
                        h0.i_2.d(-659356012, new ActionButtonContent(state, enabled, 2), composerImpl),
                        composerImpl, 805306368, 506);
                return R6.D_2.a;
            }
        }
    }
}

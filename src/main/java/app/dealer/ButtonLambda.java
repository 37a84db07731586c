package app.dealer;

import V.R1_2;

/**
 * Draws a button that passes onClick through and is enabled only while the captured state is not
 * busy. Kind 0 uses ComposeLambdas.lambda9 as content, and any other kind uses lambda4.
 */
public final class ButtonLambda implements f7.e_2 {
    public final int kind;
    public final f7.a onClick;
    public final GoldExchangeState state;

    public ButtonLambda(int kind, f7.a onClick, GoldExchangeState state) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        switch (kind) {
            case 0: {
                Z.m_2 composer = (Z.m_2) obj0;
                Number number = (Number) obj1;
                // When the low two bits equal 2 and composerImpl.D() returns true, only
                // composerImpl.V() runs.
                if ((number.intValue() & 3) == 2) {
                    Z.r_2 composerImpl = (Z.r_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.V();
                        return R6.D_2.a;
                    }
                }

                R1_2.i(this.onClick, null, !this.state.busy, null, null, null, null, null, null, ComposeLambdas.lambda9, composer, 805306368, 506);
                return R6.D_2.a;
            }
            default:
                Z.m_2 composer = (Z.m_2) obj0;
                Number number = (Number) obj1;
                if ((number.intValue() & 3) == 2) {
                    Z.r_2 composerImpl = (Z.r_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.V();
                        return R6.D_2.a;
                    }
                }

                R1_2.i(this.onClick, null, !this.state.busy, null, null, null, null, null, null, ComposeLambdas.lambda4, composer, 805306368, 506);
                return R6.D_2.a;
        }
    }
}

package app.dealer;

import V.R1_2;

import app.social.ActionRunner;

// Composable content: a button that runs the remembered ActionRunner, enabled while not busy
public final class ContentComposable implements f7.e_2 {
    public final DiamondGiftViewModel owner;
    public final long key;
    public final f7.a content;
    public final boolean enabled;
    public final GoldExchangeState uiState;
    public final Z.d0_2 pageState;
    public final Z.d0_2 errorState;

    public ContentComposable(DiamondGiftViewModel owner,
                             long key,
                             f7.a content,
                             boolean enabled,
                             GoldExchangeState uiState,
                             Z.d0_2 pageState,
                             Z.d0_2 errorState) {
        this.owner = owner;
        this.key = key;
        this.content = content;
        this.enabled = enabled;
        this.uiState = uiState;
        this.pageState = pageState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object composer, Object revision) {
        Z.r_2 c = (Z.r_2) composer;
        int changed = ((java.lang.Number) revision).intValue();
        // When the low two bits of changed equal 2 and app.protocol.D() is true, nothing is built
        // and app.protocol.V() runs instead.
        if ((changed & 3) == 2 && app.protocol.D()) {
            app.protocol.V();
        } else {
            c.b0(-541384578);
            // The plain | makes all three checks run every time, with no short-circuit. pageState
            // and errorState are not checked, so changing them keeps the old runner.
            boolean invalid = c.h(this.owner)
                    | c.e(this.key)
                    | c.f(this.content);
            Object cached = app.protocol.P();
            // A new ActionRunner is built when owner, key or content changed, or when the slot
            // holds the Z.l_2.a marker.
            if (invalid || cached == Z.l_2.a) {
                cached = new ActionRunner(
                    this.owner, this.key, this.pageState, this.content, this.errorState
                );
                c.m0(cached);
            }
            f7.a onClick = (f7.a) cached;
            c.p(false);
            GoldExchangeState state = this.uiState;
            R1_2.i(
                onClick,
                null,
                this.enabled && !state.busy,
                null,
                null,
                null,
                null,
                null,
                null,
                h0.i_2.d(-1419567412, new ActionButtonContent(state, this.enabled, 1), c),
                c,
                805306368,
                506
            );
        }
        return R6.D_2.a;
    }
}

/*
 * Restart callback that redraws the dealer details view from ChatScreenBase with the captured
 * state, id and onAction. Both kind branches make the same call and pass flags, with its lowest
 * bit set, through updateChangedFlags. The incoming change argument is cast to Integer, but its
 * value is not used.
 */
package app.dealer;

import app.login.ChatScreenBase;

public final class ItemActionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int flags;
    public final GoldExchangeState state;
    /**
     * A boxed Long that can be null, unlike the primitive long id in DispatchLambda.
     */
    public final Long id;
    public final kotlin.jvm.functions.Function0 onAction;

    public ItemActionLambda(GoldExchangeState state, Long id, kotlin.jvm.functions.Function0 onAction, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.id = id;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
        ((Integer) obj1).intValue();
        switch (kind) {
            case 0: {
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ChatScreenBase.showDealerDetails(state, id, onAction, composer, i);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ChatScreenBase.showDealerDetails(state, id, onAction, composer, i);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

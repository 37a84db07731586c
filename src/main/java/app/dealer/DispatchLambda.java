/*
 * Restart callback that redraws a dealer sheet or popup from ChatScreenBase with the captured view
 * model, state, id and onAction. kind chooses the target: 0 shows the dealer recipient sheet, 1
 * and 2 both show the gold exchange sheet, and any other value shows the dealer popup. Each branch
 * passes flags, with its lowest bit set, through updateChangedFlags instead of using the incoming
 * change value.
 */
package app.dealer;

import app.login.ChatScreenBase;

public final class DispatchLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final DiamondGiftViewModel source;
    public final GoldExchangeState state;
    public final long id;
    public final kotlin.jvm.functions.Function0 onAction;
    public final int flags;

    /**
     * kind is the last constructor argument, after flags, even though it is the first field.
     */
    public DispatchLambda(DiamondGiftViewModel source, GoldExchangeState state, long id, kotlin.jvm.functions.Function0 onAction, int flags, int kind) {
        this.kind = kind;
        this.source = source;
        this.state = state;
        this.id = id;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ChatScreenBase.showDealerRecipientSheet(source, state, id, onAction, c, i);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ChatScreenBase.showGoldExchangeSheet(source, state, id, onAction, c, i);
                return kotlin.Unit.INSTANCE;
            }
            // Makes the same call as case 1, so kinds 1 and 2 are interchangeable here.
            case 2: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ChatScreenBase.showGoldExchangeSheet(source, state, id, onAction, c, i);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ChatScreenBase.showDealerPopup(source, state, id, onAction, c, i);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

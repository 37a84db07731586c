/*
 * Draws the action button of a dealer sheet as a composable callback called with a Composer and
 * change bits. Unless the group is skipped, it remembers a DealerActionLambda as the click handler
 * and draws a TextButton. That button is enabled only when enabled is true and state is not busy.
 * kind 0 pairs DealerActionLambda kind 0 with ActionButtonContent kind 0, and any other kind pairs
 * DealerActionLambda kind 1 with ActionButtonContent kind 2. buttonLabel adapts
 * ActionButtonContent to the Function3 form a button's content slot takes.
 */
package app.dealer;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SheetContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final DiamondGiftViewModel app;
    public final long id;
    public final kotlin.jvm.functions.Function0 onAction;
    public final boolean enabled;
    public final GoldExchangeState state;
    /**
     * This value is handed to each new DealerActionLambda. A different MutableState passed in
     * later is ignored until app, id or onAction changes and the handler is rebuilt.
     */
    public final androidx.compose.runtime.MutableState input;

    public SheetContentLambda(DiamondGiftViewModel app, long id, kotlin.jvm.functions.Function0 onAction, boolean enabled, GoldExchangeState state, androidx.compose.runtime.MutableState input, int kind) {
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
                Number number = (Number) obj1;
                // When the low two bits of the second argument equal 2 and composerImpl.getSkipping()
                // returns true, composerImpl.skipToGroupEnd() is called and nothing is drawn.
                if ((number.intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // The two branches use different replace-group keys, so each keeps its own
                // remembered slot. Keep these keys distinct when editing.
                composerImpl.startReplaceGroup(1773145420);
                DiamondGiftViewModel app = this.app;
                // A new DealerActionLambda is built and stored when any check on app, id or
                // onAction returns true, or the stored value is androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored one
                // is reused. input takes no part in this test.
                boolean changed = ((composerImpl.changedInstance(app) | composerImpl.changed(id)) | composerImpl.changed(onAction));
                Object existing = composerImpl.rememberedValue();
                Object value = androidx.compose.runtime.Composer.Companion.getEmpty();
                Object action;
                if (changed || (existing == value)) {
                    action = new DealerActionLambda(app, id, input, onAction, 0);
                    composerImpl.updateRememberedValue(action);
                } else {
                    action = existing;
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) action;
                // This must close the group opened above before the button is emitted, or the
                // composer's group nesting no longer matches.
                composerImpl.endReplaceGroup();

                GoldExchangeState state = this.state;
                boolean enabled = this.enabled;
                // For example, enabled true with busy false gives a clickable button, while
                // enabled false or busy true disables it. The label is remembered under its own
                // key and built from ActionButtonContent kind 0, which also receives state and
                // enabled.
                ButtonKt.TextButton(onClick, null, enabled && !state.getBusy(), null, null, null, null, null, null,
                        (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1848010410, true, buttonLabel(new ActionButtonContent(0, state, enabled)), composerImpl, 54),
                        composerImpl, 805306368, 506);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0 lands here. It repeats the same steps with DealerActionLambda
            // kind 1, ActionButtonContent kind 2 and its own group and lambda keys.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
                Number number = (Number) obj1;
                if ((number.intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                composerImpl.startReplaceGroup(-1227857698);
                DiamondGiftViewModel app = this.app;
                boolean changed = ((composerImpl.changedInstance(app) | composerImpl.changed(id)) | composerImpl.changed(onAction));
                Object existing = composerImpl.rememberedValue();
                Object value = androidx.compose.runtime.Composer.Companion.getEmpty();
                Object action;
                if (changed || (existing == value)) {
                    action = new DealerActionLambda(app, id, input, onAction, 1);
                    composerImpl.updateRememberedValue(action);
                } else {
                    action = existing;
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) action;
                composerImpl.endReplaceGroup();

                GoldExchangeState state = this.state;
                boolean enabled = this.enabled;
                ButtonKt.TextButton(onClick, null, enabled && !state.getBusy(), null, null, null, null, null, null,
                        (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-659356012, true, buttonLabel(new ActionButtonContent(2, state, enabled)), composerImpl, 54),
                        composerImpl, 805306368, 506);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /** [content] as the Function3 a button's content slot takes: its composable invoke, called with the slot's composer. */
    static kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> buttonLabel(ActionButtonContent content) {
        // Unit is returned here so the lambda fits Function3's return type. Whatever
        // content.invoke returns is not passed on.
        return (scope, composer, changed) -> {
            content.invoke(scope, composer, changed);
            return kotlin.Unit.INSTANCE;
        };
    }
}

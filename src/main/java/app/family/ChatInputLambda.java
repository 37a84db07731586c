/*
 * Restart callback that Compose invokes with a Composer and a flags Integer to draw a stored
 * composable again. Variant 0 redraws ScreenHost.ChatInput and any other variant redraws
 * MessengerScreens.ModalPanel, each with the same string, two callbacks and stored flags.
 */
package app.family;

import app.screen.ScreenHost;
import app.chat.MessengerScreens;

/**
 * Re-runs a composable with the stored string, callbacks and int. obj must be a androidx.compose.runtime.Composer and obj2 an
 * Integer, or the casts throw.
 */
public final class ChatInputLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this wrapper re-invokes.
    public final int variant;
    public final String str;
    public final kotlin.jvm.functions.Function0 function0;
    public final kotlin.jvm.functions.Function1 function1;
    /**
     * Changed-flags bits from the first call; these are passed on instead of the Integer that
     * Compose supplies.
     */
    public final int i;

    public ChatInputLambda(String str, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, int i, int variant) {
        this.variant = variant;
        this.str = str;
        this.function0 = function0;
        this.function1 = function1;
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // OR-ing in bit 0 forces the redraw, and updateChangedFlags then adjusts the
                // per-parameter bits before they reach the composable.
                int i10 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.i | 1);
                ScreenHost.ChatInput(this.str, this.function0, this.function1, composer, i10);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int i11 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.i | 1);
                MessengerScreens.ModalPanel(this.str, this.function0, this.function1, composer, i11);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

/*
 * Turns a Material 3 TextButton into a two-argument composable callback, called with a Composer
 * and an integer of change bits. kind chooses the shared content lambda from ComposeLambdas that
 * fills the button: lambda9 for kind 0 and lambda4 for any other kind. Both branches read the busy
 * flag of the captured state on each call, so the button is disabled whenever that state reports
 * busy, and a click runs onClick.
 */
package app.dealer;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ButtonLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * This is the snapshot handed in at construction and is final, so a later state is only seen
     * through a new ButtonLambda.
     */
    public final GoldExchangeState state;

    public ButtonLambda(int kind, kotlin.jvm.functions.Function0 onClick, GoldExchangeState state) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
                Number number = (Number) obj1;
                // When the low two bits equal 2 and composerImpl.getSkipping() returns true, only
                // composerImpl.skipToGroupEnd() runs.
                if ((number.intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                // The button is enabled exactly when state.getBusy() is false, and lambda9 is
                // drawn as its content.
                ButtonKt.TextButton(this.onClick, null, !this.state.getBusy(), null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposeLambdas.lambda9, composer, 805306368, 506);
                return kotlin.Unit.INSTANCE;
            }
            // Every kind other than 0 lands here. It differs from case 0 only in drawing lambda4
            // as the button content.
            default:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
                Number number = (Number) obj1;
                if ((number.intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                ButtonKt.TextButton(this.onClick, null, !this.state.getBusy(), null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposeLambdas.lambda4, composer, 805306368, 506);
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * A recomposition callback that redraws one of two composables with the arguments captured when it
 * was built. invoke takes the Composer, sets the low bit of the stored flags and passes them
 * through updateChangedFlags. It then calls AboutScreens.FamilyActionCard for kind 0 or
 * AppUtils.platformBadge for every other kind, both with payload, context, second and first in
 * that order.
 */
package app.social;

import app.moments.ui.AppUtils;
import app.ui.user.AboutScreens;

public final class MicActionTask implements kotlin.jvm.functions.Function2 {

    // selects which composable invoke() renders
    public final int __kind;
    public final androidx.compose.ui.Modifier second;

    public MicActionTask(int flags,
                         int kind,
                         kotlin.jvm.functions.Function0 first,
                         String payload,
                         String context,
                         androidx.compose.ui.Modifier second) {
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
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        // The changed argument given to invoke is never read; only the captured flags, with bit 1
        // set, decide the value passed on.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (this.__kind) {
            case 0:
                AboutScreens.FamilyActionCard(payload, context, second, first, c, i);
                break;
            default:
                AppUtils.platformBadge(payload, context, second, first, c, i);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final String payload;
    public final String context;
    public final kotlin.jvm.functions.Function0 first;
    public final int flags;
}

/*
 * Restart callback for composables that take no arguments of their own; it passes only the
 * Composer and the stored flags with the low bit set through updateChangedFlags. Kind 0 draws
 * CompetitionComposables.showBackground, 1 EyeProtectionPrompt, 2 SkeletonLoader, 3
 * NokaSeatLayout, 4 AppAlertHost and 5 ParticleBackground. Every other value shows
 * HomeScreens.LanguageBar.
 */
package app.family;

import androidx.compose.runtime.Composer;
import app.moments.ui.MomentScreenKt;
import app.cylara.ui.RoomComposablesKt;
import app.chat.MessengerScreens;
import app.avatar.render.ShopScreenKt;
import app.feed.HomeScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper implements Function2 {

    public final int flags;
    public final int kind;
    /**
     * Arguments arrive as (flags, kind).
     */
    public ComposeCallWrapper(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Java matches case labels by value, not by position, so the default listed first runs
        // only for kinds outside 0 to 5, for example 6 or -1.
        switch (this.kind) {
            default:
                    Composer it = (Composer) composer;
                    ((Integer) changed).intValue();
                    HomeScreens.LanguageBar(it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
            case 5:
                    Composer it2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    ShopScreenKt.ParticleBackground(it2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
            case 4:
                    Composer it3 = (Composer) composer;
                    ((Integer) changed).intValue();
                    MessengerScreens.AppAlertHost(it3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
            case 3:
                    // No branch reads the changed Integer; it is only unboxed or, here,
                    // null-checked through getClass.
                    int flags = this.flags;
                    Composer it4 = (Composer) composer;
                    ((Integer) changed).getClass();
                    RoomComposablesKt.NokaSeatLayout(it4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
            case 2:
                    Composer it5 = (Composer) composer;
                    ((Integer) changed).intValue();
                    RoomComposablesKt.SkeletonLoader(it5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
            case 1:
                    Composer it6 = (Composer) composer;
                    ((Integer) changed).intValue();
                    MomentScreenKt.EyeProtectionPrompt(it6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
            case 0:
                    Composer it7 = (Composer) composer;
                    ((Integer) changed).intValue();
                    CompetitionComposables.showBackground(it7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
        }
    }
}

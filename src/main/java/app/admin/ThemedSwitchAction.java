package app.admin;

import androidx.compose.runtime.Composer;
import app.family.SettingsComposableCache;
import app.family.StoreComposableCache;
import app.room3.RedPacketComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda for buttons. Kinds 0 to 3 call V.R1_2.i with onClick, an enabled flag and ComposableLambdaImpl
 * content. Kind 4 draws a GradientLabel instead.
 */
public final class ThemedSwitchAction implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final boolean loading;

    public ThemedSwitchAction(int kind, Function0 onClick, boolean loading) {
        this.kind = kind;
        this.onClick = onClick;
        this.loading = loading;
    }

    /**
     * Fixes kind to 4. Passing 4 or more to the other constructor reaches the same branch.
     */
    public ThemedSwitchAction(boolean loading, Function0 onClick) {
        this.kind = 4;
        this.loading = loading;
        this.onClick = onClick;
    }

    // Each branch skips recomposition when the inputs are unchanged and the composer allows it.
    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    ComposerImpl composerImpl;
                    // The composer is cast to ComposerImpl only when the low two bits of the
                    // second argument equal 2. Otherwise the body runs for any Composer.
                    if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        boolean enabled;
                        // Unlike kinds 1 to 3, enabled is loading as captured, not negated. The
                        // content is also built on each call around DialogButtonContent with
                        // h0.i_2.d and the literal 2088646846, rather than taken from a shared
                        // static.
                        androidx.compose.runtime.internal.ComposableLambdaImpl content = h0.i_2.d(2088646846, new DialogButtonContent(0, enabled = this.loading), composer);
                        // The trailing int arguments are identical in kinds 0 to 3.
                        V.R1_2.i(onClick, null, enabled, null, null, null, null, null, null, content, composer, 805306368, 506);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o1;
                    ComposerImpl composerImpl;
                    if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The button is disabled while loading.
                        boolean enabled = !this.loading;
                        androidx.compose.runtime.internal.ComposableLambdaImpl content = SharedLambdas.subtitleStyle;
                        V.R1_2.i(onClick, null, enabled, null, null, null, null, null, null, content, composer, 805306368, 506);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o1;
                    ComposerImpl composerImpl;
                    if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        boolean enabled = !this.loading;
                        androidx.compose.runtime.internal.ComposableLambdaImpl content = StoreComposableCache.storeLambda6;
                        V.R1_2.i(onClick, null, enabled, null, null, null, null, null, null, content, composer, 805306368, 506);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) o1;
                    ComposerImpl composerImpl;
                    if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        boolean enabled = !this.loading;
                        androidx.compose.runtime.internal.ComposableLambdaImpl content = SettingsComposableCache.settingsLambda4;
                        V.R1_2.i(onClick, null, enabled, null, null, null, null, null, null, content, composer, 805306368, 506);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o1;
                    ComposerImpl composerImpl;
                    if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The two-color list is rebuilt on every composition of this branch.
                        s0.s_2[] colors = new s0.s_2[2];
                        long firstColor = s0.N_2.d(4283723386L);
                        colors[0] = new s0.s_2(firstColor);
                        long secondColor = s0.N_2.d(4281812815L);
                        colors[1] = new s0.s_2(secondColor);
                        // The label is a literal, and it is enabled only when not loading.
                        RedPacketComposables.GradientLabel("Vazgeç", S6.o.G(colors), !this.loading, onClick, composer, 54);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Draws a button in one of five forms from a click callback and a loading flag. Each branch first
 * checks whether Compose may skip. Otherwise it draws a TextButton around one of four content
 * lambdas or, from kind 4 on, a two-colour GradientLabel. loading is passed negated to TextButton
 * in kinds 1 to 3 and to GradientLabel, but passed unchanged in kind 0.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import app.family.SettingsComposableCache;
import app.family.StoreComposableCache;
import app.room3.RedPacketComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda for buttons. Kinds 0 to 3 call TextButton with onClick, an enabled flag and ComposableLambdaImpl
 * content. Kind 4 draws a GradientLabel instead.
 */
public final class ThemedSwitchAction implements Function2 {
    /**
     * Only the first constructor takes this from the caller. Any value above 3, or below 0,
     * reaches the GradientLabel branch just as 4 does.
     */
    public final int kind;
    public final Function0 onClick;
    public final boolean loading;

    public ThemedSwitchAction(int kind, Function0 onClick, boolean loading) {
        this.kind = kind;
        this.onClick = onClick;
        this.loading = loading;
    }

    /**
     * The argument order, boolean before Function0, separates this from the three-argument
     * constructor, and it fixes kind 4.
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
                    Composer composerImpl;
                    // Only the low two bits of the second argument are tested. With a value of 2
                    // and a skipping composer nothing is drawn, while 0, 1 or 3 always draw.
                    if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        boolean enabled;
                        // Unlike kinds 1 to 3, enabled is loading as captured, not negated. The
                        // content is also built on each call around DialogButtonContent with
                        // rememberComposableLambda and the literal 2088646846, rather than taken from a shared
                        // static.
                        androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2088646846, true, new DialogButtonContent(0, enabled = this.loading), composer, 54);
                        // The remembered lambda is cast to Function3 to fit TextButton's content
                        // parameter. The two trailing literal ints are the same in all four
                        // TextButton branches.
                        androidx.compose.material3.ButtonKt.TextButton(onClick, null, enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 805306368, 506);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o1;
                    Composer composerImpl;
                    if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        boolean enabled = !this.loading;
                        // Kinds 1 to 3 differ only in the content lambda. Each is read from a
                        // static holder, so the same instance is passed on every call.
                        androidx.compose.runtime.internal.ComposableLambdaImpl content = SharedLambdas.subtitleStyle;
                        androidx.compose.material3.ButtonKt.TextButton(onClick, null, enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 805306368, 506);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o1;
                    Composer composerImpl;
                    if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        boolean enabled = !this.loading;
                        androidx.compose.runtime.internal.ComposableLambda content = StoreComposableCache.storeLambda6;
                        androidx.compose.material3.ButtonKt.TextButton(onClick, null, enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 805306368, 506);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) o1;
                    Composer composerImpl;
                    if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        boolean enabled = !this.loading;
                        androidx.compose.runtime.internal.ComposableLambda content = SettingsComposableCache.settingsLambda4;
                        androidx.compose.material3.ButtonKt.TextButton(onClick, null, enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 805306368, 506);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o1;
                    Composer composerImpl;
                    if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.Color[] colors = new androidx.compose.ui.graphics.Color[2];
                        // Two colours are built from literal values. Each is passed through
                        // boxColor and then cast to Color, so the array holds boxed Color objects
                        // for listOf.
                        long firstColor = androidx.compose.ui.graphics.ColorKt.Color(4283723386L);
                        colors[0] = (androidx.compose.ui.graphics.Color) app.palette.ThemeBridgeKt.boxColor(firstColor);
                        long secondColor = androidx.compose.ui.graphics.ColorKt.Color(4281812815L);
                        colors[1] = (androidx.compose.ui.graphics.Color) app.palette.ThemeBridgeKt.boxColor(secondColor);
                        // GradientLabel gets a fixed label, the two-colour list, the negated
                        // loading flag, the click callback and the literal 54. Unlike the
                        // TextButton branches, it takes no content lambda.
                        RedPacketComposables.GradientLabel("Vazgeç", kotlin.collections.CollectionsKt.listOf(colors), !this.loading, onClick, composer, 54);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

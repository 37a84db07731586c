/*
 * Stores the arguments of one VipBadge call (level, modifier, content slot and change mask) and
 * repeats that call with the Composer passed to invoke. The level and modifier reach VipBadge
 * exactly as captured.
 */
package app.room3;

// Recomposition entry for the VIP badge; both branches render the same badge.
public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int branch;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final int level;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ContentLambda(int level, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed, int branch) {
        this.branch = branch;
        this.level = level;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is only checked for null on the next line; its value is not
        // read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.branch) {
            case 0:
                // Setting the lowest bit forces the badge to redraw. The adjusted mask is computed
                // fresh on each invoke.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl content = this.content;
                // content is kept as a ComposableLambdaImpl and handed on as a plain Function2.
                VipTierStyles.VipBadge(this.level, this.modifier, (kotlin.jvm.functions.Function2) content, composer, i);
                return kotlin.Unit.INSTANCE;
            default:
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl content2 = this.content;
                VipTierStyles.VipBadge(this.level, this.modifier, (kotlin.jvm.functions.Function2) content2, composer, i2);
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * A restart lambda that re-invokes one of three composables, each taking a label string, an
 * enabled flag and a no-argument callback. `$r8$classId` 0 calls AdminComposables.showCaption, 1
 * calls ScreenHost.showLabel, and any other value calls AppUtils.ClickableText. Each call receives
 * the current composer, the stored changed flags with bit 0 set through updateChangedFlags, and
 * the stored dirty value unchanged.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.host.ScreenHost;
import app.moments.ui.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBridgeB implements Function2 {
    public final String $actionLabel;
    public final boolean $enabled;
    public final Function0 $content;
    /**
     * This value is forwarded as the last argument without updateChangedFlags, unlike `$$changed`,
     * so it reaches the composable exactly as it was captured.
     */
    public final int $$dirty;
    public final int $$changed;
    public final int $r8$classId;

    public ComposableBridgeB(String actionLabel, boolean enabled, Function0 content, int changed, int dirty, int classId) {
        this.$r8$classId = classId;
        this.$actionLabel = actionLabel;
        this.$enabled = enabled;
        this.$content = content;
        this.$$changed = changed;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                AdminComposables.showCaption(this.$actionLabel, this.$enabled, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$dirty);
                return Unit.INSTANCE;
            case 1:
                Composer labelComposer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                ScreenHost.showLabel(this.$actionLabel, this.$enabled, this.$content, labelComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$dirty);
                return Unit.INSTANCE;
            default:
                Composer textComposer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                AppUtils.ClickableText(this.$actionLabel, this.$enabled, this.$content, textComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$dirty);
                return Unit.INSTANCE;
        }
    }
}

/*
 * A restart lambda for composables that take a value string, a subtitle string and a Modifier.
 * `$r8$classId` 0 calls AdminComposables.showTitledText and 1 calls MomentScreenKt.VideoThumbnail.
 * Class id 2 and any other value both call CpUiUtils.StatRow with identical arguments.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.moments.ui.MomentScreenKt;
import app.ui.cp.CpUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBridgeC implements Function2 {
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $value;
    public final int $$changed;
    public final int $r8$classId;

    /**
     * The constructor order is value, subtitle, modifier, which matches the argument order of
     * every target. Both texts are plain strings, so a call site that swaps them passes them
     * swapped to the target.
     */
    public ComposableBridgeC(String value, String subtitle, Modifier modifier, int changed, int classId) {
        this.$r8$classId = classId;
        this.$value = value;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The incoming changed int goes into a local that none of the branches read. Every call is
        // given the stored `$$changed` with bit 0 set instead.
        int changed = ((Number) changedObject).intValue();
        Modifier modifier = this.$modifier;
        String subtitle = this.$subtitle;
        String value = this.$value;
        switch (this.$r8$classId) {
            case 0:
                AdminComposables.showTitledText(value, subtitle, modifier, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                MomentScreenKt.VideoThumbnail(value, subtitle, modifier, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                CpUiUtils.StatRow(value, subtitle, modifier, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                CpUiUtils.StatRow(value, subtitle, modifier, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}

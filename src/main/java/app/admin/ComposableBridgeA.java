/*
 * A restart lambda for two composables that share one parameter list: an AppState, an end time in
 * epoch milliseconds, a no-argument content callback and a one-argument cancel callback. The
 * `$r8$classId` chooses the target. Class id 0 calls AdminComposables.showUserDialog, and any
 * other value calls RankingUiKt.RankingDialog, each with the composer passed in.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.ranking.RankingUiKt;
import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableBridgeA implements Function2 {
    public final AppState $context;
    public final Function0 $content$inlined;
    public final long $endEpochMs$inlined;
    public final int $$changed$inlined;
    public final int $r8$classId;
    public final Function1 $onCancel;

    public ComposableBridgeA(AppState appState, long endEpochMs, Function0 content, Function1 onCancel, int changed, int classId) {
        this.$r8$classId = classId;
        this.$context = appState;
        this.$endEpochMs$inlined = endEpochMs;
        this.$content$inlined = content;
        this.$onCancel = onCancel;
        this.$$changed$inlined = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                // Setting bit 0 before updateChangedFlags follows the Compose restart pattern, so
                // the composable is recomposed when it is re-invoked instead of being skipped on
                // its stored flags.
                AdminComposables.showUserDialog(this.$context, this.$endEpochMs$inlined, this.$content$inlined, this.$onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1));
                return Unit.INSTANCE;
            default:
                Composer rankingComposer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                RankingUiKt.RankingDialog(this.$context, this.$endEpochMs$inlined, this.$content$inlined, this.$onCancel, rankingComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Restart lambda for renderHandResult. It keeps the table, myId and modifier and draws the result
 * again on each re-invoke. Both index branches make the same call.
 */
package app.okey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.pelvalin.app.data.net.OkeyTableView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OkeyTableLambda implements Function2 {
    public final int index;
    public final OkeyTableView table;
    public final Long myId;
    public final Modifier modifier;
    public final int changed;

    /**
     * The changed mask comes fourth and the index last, the reverse of how the fields are listed.
     */
    public OkeyTableLambda(OkeyTableView okeyTableView, Long l, Modifier modifier, int i, int i2) {
        this.index = i2;
        this.table = okeyTableView;
        this.myId = l;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (index) {
            case 0: {
                // The lowest bit is set so the restarted call runs.
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OkeyTableScreen.renderHandResult(this.table, this.myId, this.modifier, composer, changedInstance);
                return Unit.INSTANCE;
            }
            default: {
                int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OkeyTableScreen.renderHandResult(this.table, this.myId, this.modifier, composer, changedInstance2);
                return Unit.INSTANCE;
            }
        }
    }
}

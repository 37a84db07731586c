/*
 * Recompose callback that calls AdminCardsKt.SegmentedTabs when classId is 0 and
 * RoomScreenKt.SelectionList for any other value. It passes the stored labels, the resultList int
 * and action, with resultList2 | 1 run through updateChangedFlags. The int passed to invoke is
 * unboxed but ignored.
 */
package app.admin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.room3.RoomScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

public final class ComposeUpdateLambda implements Function2 {
    public final int classId;
    public final List labels;
    public final int resultList;
    public final Function1 action;
    public final int resultList2;

    /**
     * The last argument is classId; resultList2 is the value fed to updateChangedFlags.
     */
    public ComposeUpdateLambda(List list, int i, Function1 function1, int i2, int i3) {
        this.classId = i3;
        this.labels = list;
        this.resultList = i;
        this.action = function1;
        this.resultList2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.resultList2 | 1);
                AdminCardsKt.SegmentedTabs(this.labels, this.resultList, this.action, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.resultList2 | 1);
                RoomScreenKt.SelectionList(this.labels, this.resultList, this.action, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Replays one of six two-string composable calls with stored text and changed flags when invoked
 * with a Composer and an Integer. variant selects the callee from AdminScreens, AgencyScreens,
 * AppUtils, ScreenHost or RoomScreenKt. Both strings pass through unchanged, and only the flags
 * are updated.
 */
package app.admin;

import app.agency.AgencyScreens;
import app.common.ScreenHost;
import app.moments.ui.AppUtils;
import app.room3.RoomScreenKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiStringActionLambda implements Function2 {
    public final String first;
    public final String second;
    public final int changed;
    public final int variant;

    /**
     * The two ints sit between the strings, with the changed flags first and the variant second.
     * For example, new MultiStringActionLambda("a", 0, 3, "b") renders
     * ScreenHost.ScreenHeader("a", "b", ...).
     */
    public MultiStringActionLambda(String str, int i, int i2, String str2) {
        this.variant = i2;
        this.first = str;
        this.second = str2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        // Cases 0 to 4 are explicit. Variant 5, and every value outside 0 to 4, renders
        // RoomScreenKt.DetailLine.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                str = this.first;
                // As in every branch, bit 0 is ORed into the saved flags before
                // updateChangedFlags, and the Integer argument is unboxed and dropped.
                AdminScreens.TextLine(str, this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AgencyScreens.InfoRow(this.first, this.second, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils.TextPair(this.first, this.second, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                str = this.first;
                ScreenHost.ScreenHeader(str, this.second, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoomScreenKt.DetailRow(this.first, this.second, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoomScreenKt.DetailLine(this.first, this.second, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

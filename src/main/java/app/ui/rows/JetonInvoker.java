/*
 * Restart lambda that calls JetonUiKt.JetonItem again with the captured AppState, JetonDto, long,
 * two callbacks, flag and default mask. It also passes the Composer it receives and an adjusted
 * changed mask.
 */
package app.ui.rows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.pelvalin.app.AppState;

import com.pelvalin.app.data.net.JetonDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JetonInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function1 $onClick;
    public final boolean $packageId;
    public final Function0 $onSelect;
    public final JetonDto $quantity;
    public final AppState $userId;
    public final long $walletBalance;

    /**
     * The arguments are stored by position. jetonDto goes to $quantity, j to $walletBalance, z to
     * $packageId, function1 to $onClick, i to $$changed and i2 to $$default. Swapping i and i2
     * compiles but corrupts both masks.
     */
    public JetonInvoker(AppState appState, JetonDto jetonDto, long j, Function0 function0, boolean z, Function1 function1, int i, int i2) {
        this.$userId = appState;
        this.$quantity = jetonDto;
        this.$walletBalance = j;
        this.$onSelect = function0;
        this.$packageId = z;
        this.$onClick = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only $$changed gains bit 0, the force flag. For example, 4 becomes 5, while $$default is
        // passed through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AppState appState = this.$userId;
        JetonDto jetonDto = this.$quantity;
        Function1 function1 = this.$onClick;
        int defaults = this.$$default;
        JetonUiKt.JetonItem(appState, jetonDto, this.$walletBalance, this.$onSelect, this.$packageId, function1, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}

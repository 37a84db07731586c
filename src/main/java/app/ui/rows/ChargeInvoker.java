/*
 * Restart lambda that calls JetonUiKt.JetonConvertSection again with the captured AppState, two
 * Longs, default mask and callback. It also passes the Composer it is handed and an adjusted
 * changed mask.
 */
package app.ui.rows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.pelvalin.app.AppState;

public final class ChargeInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function0 $onSelect;
    public final Long $packageId;
    public final AppState $userId;
    public final Long $walletBalance;
    public final int $r8$classId;

    /**
     * The arguments are stored out of order. appState goes to $userId, l2 to $packageId, i to
     * $$default, i2 to $$changed and i3 to $r8$classId. Mixing up the three ints still compiles
     * but passes the wrong masks.
     */
    public ChargeInvoker(AppState appState, Long l2, int i, Long walletBalance, Function0 onSelect, int i2, int i3) {
        this.$r8$classId = i3;
        this.$userId = appState;
        this.$packageId = l2;
        this.$$default = i;
        this.$walletBalance = walletBalance;
        this.$onSelect = onSelect;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call with the same arguments, so $r8$classId does not change
        // the result.
        switch (this.$r8$classId) {
            case 0:
                // obj must be the Composer. The next line only checks that obj2 is a non-null
                // Integer, and throws otherwise. Its value is discarded.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORs in bit 0, Compose's force flag, before updateChangedFlags adjusts the
                // per-argument bits. For example, a stored $$changed of 6 is passed in as 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppState appState = this.$userId;
                Long walletBalance = this.$walletBalance;
                Function0 function0 = this.$onSelect;
                // $$default is passed unchanged, so arguments the caller left to their defaults
                // stay defaulted on the re-run.
                JetonUiKt.JetonConvertSection(appState, this.$packageId, this.$$default, walletBalance, function0, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppState appState2 = this.$userId;
                Long walletBalance2 = this.$walletBalance;
                Function0 function02 = this.$onSelect;
                JetonUiKt.JetonConvertSection(appState2, this.$packageId, this.$$default, walletBalance2, function02, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}

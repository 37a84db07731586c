package app.ui.rows;

import com.pelvalin.app.AppState;

import com.pelvalin.app.data.net.JetonDto;

/**
 * Re-renders JetonUiKt.JetonItem with the captured arguments.
 */
public final class JetonInvoker implements f7.e_2 {
    public final int $$changed;
    public final int $$default;
    public final f7.c_2 $onClick;
    public final boolean $packageId;
    public final f7.a $onSelect;
    public final JetonDto $quantity;
    public final AppState $userId;
    public final long $walletBalance;

    public JetonInvoker(AppState appState, JetonDto jetonDto, long j, f7.a function0, boolean z, f7.c_2 function1, int i, int i2) {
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
        Z.m_2 composer = (Z.m_2) obj;
        ((Integer) obj2).getClass();
        // The changed mask gets bit 0 set, for example 8 becomes 9. The default mask goes through
        // unchanged as the last argument.
        int changed = Z.y_2.L(this.$$changed | 1);
        AppState appState = this.$userId;
        JetonDto jetonDto = this.$quantity;
        f7.c_2 function1 = this.$onClick;
        int defaults = this.$$default;
        JetonUiKt.JetonItem(appState, jetonDto, this.$walletBalance, this.$onSelect, this.$packageId, function1, composer, changed, defaults);
        return R6.D_2.a;
    }
}

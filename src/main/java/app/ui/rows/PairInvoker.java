package app.ui.rows;

import app.sheets.ComposeSheets;

import app.ui.user.AboutScreens;

import com.pelvalin.app.AppState;

/**
 * Id 0 needs a String and an f7.a. Any other id needs an AppState and an f7.c_2. A mismatch throws
 * ClassCastException inside invoke.
 */
public final class PairInvoker implements f7.e_2 {
    public final int $$changed;
    public final Object $highlightTermsState;
    public final R6.e_2 $onClick;
    public final int $r8$classId;
    public final long $searchQuery$delegate;
    public final long $suggestions$delegate;

    /**
     * Argument order is payload, two longs, function, changed, classId. The longs are passed on in
     * that same order.
     */
    public PairInvoker(Object obj, long j, long j2, R6.e_2 function, int i, int i2) {
        this.$r8$classId = i2;
        this.$highlightTermsState = obj;
        this.$suggestions$delegate = j;
        this.$searchQuery$delegate = j2;
        this.$onClick = function;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Z.m_2 composer = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the mask is set, so 2 becomes 3.
                int changed = Z.y_2.L(this.$$changed | 1);
                ComposeSheets.renderTimedAction((String) this.$highlightTermsState, this.$suggestions$delegate, this.$searchQuery$delegate, (f7.a) this.$onClick, composer, changed);
                return R6.D_2.a;
            default:
                Z.m_2 composer2 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = Z.y_2.L(this.$$changed | 1);
                AboutScreens.MessageGate((AppState) this.$highlightTermsState, this.$suggestions$delegate, this.$searchQuery$delegate, (f7.c_2) this.$onClick, composer2, changed2);
                return R6.D_2.a;
        }
    }
}

/*
 * Restart lambda shared by two composables. Id 0 re-runs ComposeSheets.renderTimedAction and any
 * other id re-runs AboutScreens.MessageGate. Each receives the captured object, both longs in
 * order, the callback, the Composer and an adjusted changed mask.
 */
package app.ui.rows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.sheets.ComposeSheets;

import app.ui.user.AboutScreens;

import com.pelvalin.app.AppState;

/**
 * Id 0 needs a String and an Function0. Any other id needs an AppState and an Function1. A mismatch throws
 * ClassCastException inside invoke.
 */
public final class PairInvoker implements Function2 {
    public final int $$changed;
    public final Object $highlightTermsState;
    public final kotlin.Function $onClick;
    public final int $r8$classId;
    public final long $searchQuery$delegate;
    public final long $suggestions$delegate;

    /**
     * Construction checks nothing, so a wrong pairing of object, callback and id is only detected
     * when invoke runs. i becomes $$changed and i2 becomes $r8$classId.
     */
    public PairInvoker(Object obj, long j, long j2, kotlin.Function function, int i, int i2) {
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
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 forces the re-run. For example, a stored mask of 2 becomes 3 before
                // updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // $suggestions$delegate goes before $searchQuery$delegate, following the
                // constructor order j then j2.
                ComposeSheets.renderTimedAction((String) this.$highlightTermsState, this.$suggestions$delegate, this.$searchQuery$delegate, (Function0) this.$onClick, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Same long order as in case 0. Only the casts and the target function differ.
                AboutScreens.MessageGate((AppState) this.$highlightTermsState, this.$suggestions$delegate, this.$searchQuery$delegate, (Function1) this.$onClick, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}

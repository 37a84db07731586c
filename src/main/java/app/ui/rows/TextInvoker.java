/*
 * Restart lambda for two composables that take three strings. Id 0 re-runs
 * ComposeSheets.renderInfoCard and any other id re-runs WalletUiKt.infoRow, each with $title,
 * $code and $message in that order.
 */
package app.ui.rows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dealer.WalletUiKt;

import app.sheets.ComposeSheets;

public final class TextInvoker implements Function2 {
    public final int $$changed;
    public final String $code;
    public final String $message;
    public final int $r8$classId;
    public final String $title;

    /**
     * The arguments arrive as title, changed mask, code, class id and message. Mixing up i and i2
     * still compiles but picks the wrong target or mask.
     */
    public TextInvoker(String str, int i, String str2, int i2, String str3) {
        this.$r8$classId = i2;
        this.$title = str;
        this.$$changed = i;
        this.$code = str2;
        this.$message = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 forces the re-run. For example, a stored mask of 0 becomes 1 before
                // updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposeSheets.renderInfoCard(this.$title, this.$code, this.$message, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                WalletUiKt.infoRow(this.$title, this.$code, this.$message, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}

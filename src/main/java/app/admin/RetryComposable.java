/*
 * Re-invokes one of two composables with arguments captured earlier: variant 0 calls
 * ModerationScreenKt.StatRow and variant 1 calls CopyTextKt.CopyableText. The constructor used
 * fixes the variant, and both branches read the same five stored fields.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import app.earn.CopyTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryComposable implements Function2 {

    public final int variant;

    public final long primaryValue;

    public final androidx.compose.ui.Modifier modifier;

    public final String label;

    public final long secondaryValue;

    public final int changedFlags;

    /**
     * This overload, with the long first, selects variant 1; the other, with the label first,
     * selects variant 0.
     */
    public RetryComposable(long j_2, androidx.compose.ui.Modifier modifier, String str, long j_22, int i) {
        this.variant = 1;
        this.primaryValue = j_2;
        this.modifier = modifier;
        this.label = str;
        this.secondaryValue = j_22;
        this.changedFlags = i;
    }

    public RetryComposable(String str, long j_2, long j_22, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 0;
        this.label = str;
        this.primaryValue = j_2;
        this.secondaryValue = j_22;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into the stored flags before they pass through updateChangedFlags.
                // The incoming int argument plays no part.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String label = this.label;
                ModerationScreenKt.StatRow(label, this.primaryValue, this.secondaryValue, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String label2 = this.label;
                long secondaryValue = this.secondaryValue;
                // The argument order differs from StatRow: primaryValue first, then modifier,
                // label and secondaryValue, followed by a trailing 0.
                CopyTextKt.CopyableText(this.primaryValue, this.modifier, label2, secondaryValue, composer2, changed2, 0);
                return Unit.INSTANCE;
            }
        }
    }
}

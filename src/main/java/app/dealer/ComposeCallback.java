/*
 * Restart callback that redraws a gold amount row by calling WalletUiKt.goldAmountRow with the
 * captured text, value and enabled flag. It passes flags, with its lowest bit set, through
 * updateChangedFlags, and passes changed on as it is.
 */
package app.dealer;

public final class ComposeCallback implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final long value;
    public final boolean enabled;
    public final int flags;
    public final int changed;

    public ComposeCallback(String text, long value, boolean enabled, int flags, int changed) {
        this.text = text;
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
        ((Integer) obj1).getClass();
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        String str = this.text;
        boolean z = this.enabled;
        int i2 = this.changed;
        WalletUiKt.goldAmountRow(str, this.value, z, composer, i, i2);
        return kotlin.Unit.INSTANCE;
    }
}

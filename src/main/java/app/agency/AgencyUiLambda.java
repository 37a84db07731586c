package app.agency;

/**
 * Composable lambda for agency UI rows.
 */
public final class AgencyUiLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final String valueText;
    public final androidx.compose.ui.Modifier colors;
    public final long value;
    public final int flags;
    public final int changed;

    public AgencyUiLambda(String label, String text, androidx.compose.ui.Modifier colors, long v, int flags, int changed)
    {
        this.label = label;
        valueText = text;
        this.colors = colors;
        this.value = v;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        // The field named changed is passed through unmodified as the last argument. Only flags is
        // OR-ed with 1 (6 becomes 7) before updateChangedFlags.
        int defaultFlags = changed;
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AgencyScreens.LabeledValue(label, valueText, colors, value, composer, changedFlags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}

package app.arena;

/**
 * Restarts the GameScreen composable with every argument it was first called with: two
 * MutableStates, the PkEffectTimeline, an enabled flag, four Function1 callbacks, a Modifier,
 * three State values, an alpha, a visibility flag and a content function. The constructor only
 * stores these. invoke runs when Compose asks to recompose, casts its first argument to Composer
 * and forwards everything in GameScreen's parameter order. All fields are final, so each restart
 * passes the same values.
 */
public final class BannerLayoutComposable implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final androidx.compose.runtime.MutableState first;
    public final androidx.compose.runtime.MutableState second;
    public final PkEffectTimeline config;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final androidx.compose.ui.Modifier style;
    public final androidx.compose.runtime.State start;
    public final androidx.compose.runtime.State end;
    public final kotlin.jvm.functions.Function1 onChanged;
    public final androidx.compose.runtime.State duration;
    public final kotlin.jvm.functions.Function1 onFinished;
    public final float alpha;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 content;
    public final int changed;
    public final int changedDefault;

    /**
     * Arguments come in GameScreen's order, followed by the two change masks and kind. Swapping
     * two of the same type, such as start and end or onClick and onDismiss, would still compile
     * but would pass the wrong value to GameScreen.
     */
    public BannerLayoutComposable(androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, PkEffectTimeline config, boolean enabled, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onDismiss, androidx.compose.ui.Modifier style, androidx.compose.runtime.State start, androidx.compose.runtime.State end, kotlin.jvm.functions.Function1 onChanged, androidx.compose.runtime.State duration, kotlin.jvm.functions.Function1 onFinished, float alpha, boolean visible, kotlin.jvm.functions.Function0 content, int changed, int changedDefault, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.config = config;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.style = style;
        this.start = start;
        this.end = end;
        this.onChanged = onChanged;
        this.duration = duration;
        this.onFinished = onFinished;
        this.alpha = alpha;
        this.visible = visible;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Some values are copied to locals and others are read straight from the fields. Both give the
     * same values, since no field can change after construction.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        final int kind = this.kind;
        final androidx.compose.runtime.MutableState first = this.first;
        final androidx.compose.runtime.MutableState second = this.second;
        final PkEffectTimeline config = this.config;
        final boolean enabled = this.enabled;
        final kotlin.jvm.functions.Function0 content = this.content;
        final int changed = this.changed;
        final int changedDefault = this.changedDefault;
        switch (kind) {
            // The cast and getClass throw if the second argument is null or not an Integer; its
            // value is otherwise ignored.
            case 0:
                ((Integer) changedArg).getClass();
                // Bit 0 is set on changed, while changedDefault goes through updateChangedFlags without it.
                GameComposablesKt.GameScreen(first, second, config, enabled, this.onClick, this.onDismiss, this.style, this.start, this.end, this.onChanged, this.duration, this.onFinished, this.alpha, this.visible, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedDefault));
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0 lands here and makes the same GameScreen call.
            default:
                ((Integer) changedArg).getClass();
                GameComposablesKt.GameScreen(first, second, config, enabled, this.onClick, this.onDismiss, this.style, this.start, this.end, this.onChanged, this.duration, this.onFinished, this.alpha, this.visible, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedDefault));
                return kotlin.Unit.INSTANCE;
        }
    }
}

package app.arena;

public final class BannerLayoutComposable implements f7.e_2 {

    public final int kind;
    public final Z.d0_2 first;
    public final Z.d0_2 second;
    public final PkEffectTimeline config;
    public final boolean enabled;
    public final f7.c_2 onClick;
    public final f7.c_2 onDismiss;
    public final l0.s_2 style;
    public final Z.c1_2 start;
    public final Z.c1_2 end;
    public final f7.c_2 onChanged;
    public final Z.c1_2 duration;
    public final f7.c_2 onFinished;
    public final float alpha;
    public final boolean visible;
    public final f7.a content;
    public final int changed;
    public final int changedDefault;

    /**
     * Apart from kind, fields keep GameScreen's parameter order, so a new field must be added at
     * the same position in both.
     */
    public BannerLayoutComposable(Z.d0_2 first, Z.d0_2 second, PkEffectTimeline config, boolean enabled, f7.c_2 onClick, f7.c_2 onDismiss, l0.s_2 style, Z.c1_2 start, Z.c1_2 end, f7.c_2 onChanged, Z.c1_2 duration, f7.c_2 onFinished, float alpha, boolean visible, f7.a content, int changed, int changedDefault, int kind) {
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

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only some captures are copied to locals; the rest are read from fields in the call, with
        // the same result.
        final Z.m_2 composer = (Z.m_2) composerArg;
        final int kind = this.kind;
        final Z.d0_2 first = this.first;
        final Z.d0_2 second = this.second;
        final PkEffectTimeline config = this.config;
        final boolean enabled = this.enabled;
        final f7.a content = this.content;
        final int changed = this.changed;
        final int changedDefault = this.changedDefault;
        // Both branches make the identical GameScreen call; kind only picks the branch.
        switch (kind) {
            // The changed argument is only null-checked; the captured flags drive the call.
            case 0:
                ((Integer) changedArg).getClass();
                // Bit 0 is set on changed, while changedDefault goes through Z.y_2.L without it.
                GameComposablesKt.GameScreen(first, second, config, enabled, this.onClick, this.onDismiss, this.style, this.start, this.end, this.onChanged, this.duration, this.onFinished, this.alpha, this.visible, content, composer, Z.y_2.L(changed | 1), Z.y_2.L(changedDefault));
                return R6.D_2.a;
            default:
                ((Integer) changedArg).getClass();
                GameComposablesKt.GameScreen(first, second, config, enabled, this.onClick, this.onDismiss, this.style, this.start, this.end, this.onChanged, this.duration, this.onFinished, this.alpha, this.visible, content, composer, Z.y_2.L(changed | 1), Z.y_2.L(changedDefault));
                return R6.D_2.a;
        }
    }
}

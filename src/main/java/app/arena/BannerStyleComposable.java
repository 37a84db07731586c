package app.arena;

public final class BannerStyleComposable implements f7.e_2 {

    public final long time;
    public final l0.s_2 style;
    public final int changed;
    public final int changedDefault;

    public BannerStyleComposable(long time, l0.s_2 style, int changed, int changedDefault) {
        this.time = time;
        this.style = style;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only null-checked; the captured flags are used instead.
        final Z.m_2 composer = (Z.m_2) composerArg;
        ((Integer) changedArg).getClass();
        final long time = this.time;
        final l0.s_2 style = this.style;
        // Bit 0 is set on changed only; changedDefault is passed as captured.
        GameComposablesKt.ChipCountLabel(time, style, composer, Z.y_2.L(this.changed | 1), this.changedDefault);
        return R6.D_2.a;
    }
}

package app.ui.main;

/**
 * One class serves two composables: variant 0 calls DmCallWrapper.Content and any other value
 * calls DmCallWrapper.Frame, both with the same captured arguments.
 */
public final class ComposeRenderLambda implements f7.e_2 {
    public final int variant;
    public final int index;
    public final int count;
    public final f7.c_2 onSelect;
    public final f7.a onClick;
    public final int changed;

    public ComposeRenderLambda(int index, int count, f7.c_2 onSelect, f7.a onClick, int changed, int variant) {
        this.variant = variant;
        this.index = index;
        this.count = count;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Z.m_2 composer = (Z.m_2) composerArg;
                ((Integer) changedArg).intValue();
                // Sets bit 0 of the captured flags before passing them on. The incoming changedArg
                // is unboxed but its value is not used.
                int flags = Z.y_2.L(this.changed | 1);
                DmCallWrapper.Content(this.index, this.count, this.onSelect, this.onClick, composer, flags);
                return R6.D_2.a;
            default:
                Z.m_2 composer2 = (Z.m_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = Z.y_2.L(this.changed | 1);
                DmCallWrapper.Frame(this.index, this.count, this.onSelect, this.onClick, composer2, flags2);
                return R6.D_2.a;
        }
    }
}

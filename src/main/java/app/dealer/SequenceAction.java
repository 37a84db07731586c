package app.dealer;

/**
 * Clears one part of the view model, chosen by kind, before running next. Kind 0 clears success,
 * kind 1 the dealer, and any other kind the error.
 */
public final class SequenceAction implements f7.a {
    public final int kind;
    public final DiamondGiftViewModel target;
    public final f7.a next;

    public SequenceAction(DiamondGiftViewModel target, f7.a next, int kind) {
        this.kind = kind;
        this.target = target;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        R6.D_2 unit = R6.D_2.a;
        DiamondGiftViewModel target = this.target;
        f7.a next = this.next;
        switch (kind) {
            case 0:
                target.clearSuccess();
                next.invoke();
                return unit;
            case 1:
                target.setDealer(null);
                next.invoke();
                return unit;
            default:
                target.clearError();
                next.invoke();
                return unit;
        }
    }
}

/*
 * Clears one part of the view model's state and then runs next. Every branch calls next only after
 * the clearing call returns. kind 0 clears the success result, kind 1 sets the dealer to null, and
 * any other kind clears the error.
 */
package app.dealer;

public final class SequenceAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DiamondGiftViewModel target;
    public final kotlin.jvm.functions.Function0 next;

    public SequenceAction(DiamondGiftViewModel target, kotlin.jvm.functions.Function0 next, int kind) {
        this.kind = kind;
        this.target = target;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        DiamondGiftViewModel target = this.target;
        kotlin.jvm.functions.Function0 next = this.next;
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

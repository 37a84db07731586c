package app.room;

/**
 * Runs two actions in order and returns the unit value. The kind never changes behaviour, because
 * every case is identical.
 */
public final class SequenceAction implements f7.a {
    public final int kind;
    public final f7.a first;
    public final f7.a second;

    public SequenceAction(f7.a first, f7.a second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Every kind runs the first action, then the second.
        switch (this.kind) {
            case 0:
                first.invoke();
                second.invoke();
                return R6.D_2.a;
            case 1:
                first.invoke();
                second.invoke();
                return R6.D_2.a;
            case 2:
                first.invoke();
                second.invoke();
                return R6.D_2.a;
            case 3:
                first.invoke();
                second.invoke();
                return R6.D_2.a;
            case 4:
                first.invoke();
                second.invoke();
                return R6.D_2.a;
            case 5:
                first.invoke();
                second.invoke();
                return R6.D_2.a;
            default:
                // Any kind outside 0 to 5 lands here with the same effect. If first throws, second
                // is never run.
                first.invoke();
                second.invoke();
                return R6.D_2.a;
        }
    }
}

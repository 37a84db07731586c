package app.dealer;

// Stores the value as text and clears the owner's error
public final class LongToStringSetter implements f7.a {
    public final int mode;
    public final long value;
    public final DiamondGiftViewModel owner;
    public final Z.d0_2 state;

    public LongToStringSetter(long value, DiamondGiftViewModel owner, Z.d0_2 state, int mode) {
        this.mode = mode;
        this.value = value;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // String.valueOf gives plain decimal with no grouping. For example, 1500 becomes
                // "1500" and -5 becomes "-5".
                String s = String.valueOf(this.value);
                this.state.setValue(s);
                // The error is cleared only after the new text is stored.
                this.owner.clearError();
                return R6.D_2.a;
            }
            case 1: {
                String s = String.valueOf(this.value);
                this.state.setValue(s);
                this.owner.clearError();
                return R6.D_2.a;
            }
            case 2: {
                String s = String.valueOf(this.value);
                this.state.setValue(s);
                this.owner.clearError();
                return R6.D_2.a;
            }
            case 3: {
                String s = String.valueOf(this.value);
                this.state.setValue(s);
                this.owner.clearError();
                return R6.D_2.a;
            }
            default: {
                String s = String.valueOf(this.value);
                this.state.setValue(s);
                this.owner.clearError();
                return R6.D_2.a;
            }
        }
    }
}

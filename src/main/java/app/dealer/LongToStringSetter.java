/*
 * Click-style callback that writes a fixed long into a MutableState as decimal text and then
 * clears the owner's error. Every mode value, including unknown ones, runs the same three steps.
 */
package app.dealer;

// Stores the value as text and clears the owner's error
public final class LongToStringSetter implements kotlin.jvm.functions.Function0 {
    /**
     * Only selects a switch case; all cases behave identically.
     */
    public final int mode;
    public final long value;
    public final DiamondGiftViewModel owner;
    public final androidx.compose.runtime.MutableState state;

    public LongToStringSetter(long value, DiamondGiftViewModel owner, androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.value = value;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // String.valueOf gives plain decimal text, for example -5 becomes "-5" and 1000
                // becomes "1000".
                String s = String.valueOf(this.value);
                this.state.setValue(s);
                // Cleared after the state write, so the new text and the cleared error land
                // together.
                this.owner.clearError();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String s = String.valueOf(this.value);
                this.state.setValue(s);
                this.owner.clearError();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String s = String.valueOf(this.value);
                this.state.setValue(s);
                this.owner.clearError();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                String s = String.valueOf(this.value);
                this.state.setValue(s);
                this.owner.clearError();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String s = String.valueOf(this.value);
                this.state.setValue(s);
                this.owner.clearError();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

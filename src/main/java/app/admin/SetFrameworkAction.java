package app.admin;

import com.pelvalin.app.data.net.CerceveYonetimDto;

/**
 * Puts the captured frame into frameworkState; all five branches are identical, so kind never
 * changes the outcome.
 */
public final class SetFrameworkAction implements f7.a {
    public final int kind;
    public final CerceveYonetimDto $frame;
    public final Z.d0_2 $frameworkState;

    public SetFrameworkAction(CerceveYonetimDto cerceveYonetimDto, Z.d0_2 frameworkState, int kind) {
        this.kind = kind;
        this.$frame = cerceveYonetimDto;
        this.$frameworkState = frameworkState;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 3 takes default and behaves the same.
        switch (this.kind) {
            case 0:
                this.$frameworkState.setValue(this.$frame);
                return R6.D_2.a;
            case 1:
                this.$frameworkState.setValue(this.$frame);
                return R6.D_2.a;
            case 2:
                this.$frameworkState.setValue(this.$frame);
                return R6.D_2.a;
            case 3:
                this.$frameworkState.setValue(this.$frame);
                return R6.D_2.a;
            default:
                this.$frameworkState.setValue(this.$frame);
                return R6.D_2.a;
        }
    }
}

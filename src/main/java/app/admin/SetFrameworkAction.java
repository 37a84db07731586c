/*
 * Zero-argument action that writes the captured CerceveYonetimDto into a Compose state and returns
 * Unit. Kinds 0 to 3 and the default branch all perform the same single write, so every kind gives
 * the same result.
 */
package app.admin;

import com.pelvalin.app.data.net.CerceveYonetimDto;

public final class SetFrameworkAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CerceveYonetimDto $frame;
    public final androidx.compose.runtime.MutableState $frameworkState;

    public SetFrameworkAction(CerceveYonetimDto cerceveYonetimDto, androidx.compose.runtime.MutableState frameworkState, int kind) {
        this.kind = kind;
        this.$frame = cerceveYonetimDto;
        this.$frameworkState = frameworkState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Setting the state notifies composables that read frameworkState so they show
                // this frame; a null frame is stored as it is.
                this.$frameworkState.setValue(this.$frame);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.$frameworkState.setValue(this.$frame);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.$frameworkState.setValue(this.$frame);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.$frameworkState.setValue(this.$frame);
                return kotlin.Unit.INSTANCE;
            default:
                this.$frameworkState.setValue(this.$frame);
                return kotlin.Unit.INSTANCE;
        }
    }
}

package app.room3;

import app.okey.CompanionType;
import app.okey.OkeyTableScreen;
import app.okey.OkeyTableViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {

    public final int variant;

    public DefaultValueProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variants 1 to 4 build the same initial value. Variant 8 and any unknown value fall to
        // default, which returns a new I7.y_2 on every call.
        switch (variant) {
            case 0: {
                return Z.y_2.A("");
            }
            case 1: {
                return Z.y_2.A(Boolean.FALSE);
            }
            case 2: {
                return Z.y_2.A(Boolean.FALSE);
            }
            case 3: {
                return Z.y_2.A(Boolean.FALSE);
            }
            case 4: {
                return Z.y_2.A(Boolean.FALSE);
            }
            case 5: {
                // A new Z.i0_2 is created on every call, so callers never share one instance.
                return new Z.i0_2(0);
            }
            case 6: {
                // Only touches OkeyTableScreen so that it gets initialized.
                s0.L_2 feltBrush = OkeyTableScreen.feltBrush;
                return Unit.INSTANCE;
            }
            case 7: {
                // Only touches OkeyTableViewModel so that it gets initialized.
                CompanionType companion = OkeyTableViewModel.Companion;
                return Unit.INSTANCE;
            }
            default: {
                return new I7.y_2();
            }
        }
    }
}

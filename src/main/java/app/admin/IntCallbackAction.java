/*
 * Click action that feeds one captured int to a one-argument callback, in a form set by kind.
 * Kinds 0 and 3 to 8 pass the boxed int. Kind 1 passes it wrapped in an AdminBannerConfigUpdater,
 * and kind 2 passes its decimal text. Any other kind passes a toggled value instead.
 */
package app.admin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int value;

    /**
     * The argument order is value, kind, callback, which is easy to mix up with kind-first
     * constructors elsewhere in this package.
     */
    public IntCallbackAction(int value, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Integer boxed = value;
                callback.invoke(boxed);
                return Unit.INSTANCE;
            }
            case 1: {
                // The callback receives an updater object, not a number, so it has to accept an
                // AdminBannerConfigUpdater.
                AdminBannerConfigUpdater updater = new AdminBannerConfigUpdater(value, 0);
                callback.invoke(updater);
                return Unit.INSTANCE;
            }
            case 2: {
                // For example, 42 becomes "42" and -5 becomes "-5".
                String text = String.valueOf(value);
                callback.invoke(text);
                return Unit.INSTANCE;
            }
            case 3: {
                Integer boxed = value;
                callback.invoke(boxed);
                return Unit.INSTANCE;
            }
            case 4: {
                Integer boxed = value;
                callback.invoke(boxed);
                return Unit.INSTANCE;
            }
            case 5: {
                Integer boxed = value;
                callback.invoke(boxed);
                return Unit.INSTANCE;
            }
            case 6: {
                Integer boxed = value;
                callback.invoke(boxed);
                return Unit.INSTANCE;
            }
            case 7: {
                Integer boxed = value;
                callback.invoke(boxed);
                return Unit.INSTANCE;
            }
            case 8: {
                Integer boxed = value;
                callback.invoke(boxed);
                return Unit.INSTANCE;
            }
            default: {
                // Toggles between 0 and 70
                Integer boxed = (value == 0) ? 70 : 0;
                // Any nonzero value gives 0, so 35 becomes 0 and 0 becomes 70.
                callback.invoke(boxed);
                return Unit.INSTANCE;
            }
        }
    }
}

package app.image.painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callbacks that capture nothing, one class for several kinds (the menu icon's click, kind 7; the CP offer's
 * sent and short-wallet callbacks of DispatchFunction, kinds 12 and 13): with nothing captured they have nothing to
 * act on, and do nothing.
 */
public final class LoginCallback implements Function0<Unit> {
    public final int kind;

    public LoginCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

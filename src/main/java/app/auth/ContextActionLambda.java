package app.auth;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler. Kinds 0, 1 and 3 all call openApp, 2 opens the store page, and any other value
 * passes a fixed YouTube URL to MapScreens.openUrl.
 */
public final class ContextActionLambda implements Function0 {
    public final Context context;
    public final int kind;

    public ContextActionLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MapScreens.openApp(this.context);
                return Unit.INSTANCE;
            case 1:
                MapScreens.openApp(this.context);
                return Unit.INSTANCE;
            case 2:
                MapScreens.openStorePage(this.context);
                return Unit.INSTANCE;
            case 3:
                MapScreens.openApp(this.context);
                return Unit.INSTANCE;
            default:
                MapScreens.openUrl(this.context, "https://www.youtube.com/");
                return Unit.INSTANCE;
        }
    }
}
